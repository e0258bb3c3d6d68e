/*
 * Fetches the home configuration: getConfig sends a parameter map to the service's getConfig,
 * passes the call through RxSchedulers.io_main(), and hands the HomeBean2 or the error to mView
 * through an RxSubscriber.
 */
package com.selvanor.doctor.ui.home.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.tools.HomeBean2;
import com.selvanor.doctor.ui.home.contract.HomeContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getConfig(int page) {
        // Nothing is put into this map, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService().getConfig(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HomeBean2>(this) {
                    @Override
                    public void _onNext(HomeBean2 bean) {
                        mView.return_Data(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String message, boolean success) {
                        // Passes false as isShowToast, as DetailsPresenter does.
                        mView.onErrorSuccess(code, message, success, false);
                    }
                });
    }

}
