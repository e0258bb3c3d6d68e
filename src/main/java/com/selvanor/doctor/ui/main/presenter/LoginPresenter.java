/*
 * Sends the mobile and password as a form to the login endpoint and forwards the result to the
 * view. RxSubscriber drops the result if the view has gone. Success delivers the UserBean to
 * return_UserData, and failures go to onErrorSuccess with show set.
 */
package com.selvanor.doctor.ui.main.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.ui.main.contract.LoginContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void getLogin(String account, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("password", password);
        // Subscribing starts the request, since the Retrofit Observable is cold.
        HttpManager.getInstance().getOkHttpUrlService().login(map)
                .compose(RxSchedulers.<UserBean>io_main())
                .subscribe(new RxSubscriber<UserBean>(this) {
                    @Override
                    public void _onNext(UserBean bean) {
                        // mView is non-null here, because RxSubscriber only calls _onNext while
                        // the view is attached.
                        mView.return_UserData(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        // code is the HTTP status, or -1 for a failure without one such as a
                        // network error.
                        mView.onErrorSuccess(code, msg, success, true);
                    }
                });
    }
}
