/*
 * Builds the form maps for registration and for the captcha request, then sends them through the
 * shared ApiService. Each answer is forwarded to the view. RxSubscriber skips delivery after the
 * view has gone, and every failure reaches the view's onErrorSuccess with show set to true, so it
 * is always toasted.
 */
package com.selvanor.doctor.ui.main.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.modelbean.YanzhengmBean;
import com.selvanor.doctor.ui.main.contract.RegistContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;

public class RegistPresenter extends RegistContract.Presenter {

    @Override
    public void registUser(String account, String captcha, String password, String username) {
        HashMap<String,String> map = new HashMap<>();
        map.put("mobile",account);
        map.put("captcha",captcha);
        map.put("password",password);
        // RegistActivity passes the mobile number here too, so username and mobile carry the same
        // value.
        map.put("username",username);
        // Subscribing starts the request. Nothing is kept to cancel it, so it still runs after the
        // screen closes, though its result is then dropped.
        HttpManager.getInstance().getOkHttpUrlService().register(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<UserBean>(this) {
                    @Override
                    public void _onNext(UserBean bean) {
                        // The same callback as login, so a new account is saved and opens
                        // MainActivity just as a login would.
                        mView.return_UserData(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        mView.onErrorSuccess(code, msg, success, true);
                    }
                });
    }

    @Override
    public void getCaptcha(String mobile) {
        HashMap<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        // Sends only the mobile number. The view has already checked that it is non-empty and
        // well-formed.
        HttpManager.getInstance().getOkHttpUrlService().getCaptcha(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<YanzhengmBean>(this) {
                    @Override
                    public void _onNext(YanzhengmBean bean) {
                        // The bean may carry an empty msg, and the view then shows its own default
                        // text.
                        mView.return_Captcha(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        // For an HTTP refusal with a JSON body, msg is the server's "msg" field;
                        // otherwise it is the exception's message.
                        mView.onErrorSuccess(code, msg, success, true);
                    }
                });
    }
}
