/*
 * Passes the caller's map to the getAddress2 call of HttpManager's service, runs it through the
 * RxSchedulers io_main transformer and subscribes with an RxSubscriber bound to this presenter. A
 * result goes to the view's return_Data, and an error reaches the view's onErrorSuccess with false
 * added as the last argument.
 */
package com.selvanor.doctor.ui.personal.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.ui.personal.contract.Address2Contract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.Map;

/**
 * Presenter 类
 */
public class Address2Presenter extends Address2Contract.Presenter{

    @Override
    public void getAddress2(Map<String,String> map) {
        // The map is sent as given, with no keys added, so the caller decides every request field.
        HttpManager.getInstance().getOkHttpUrlService().getAddress2(map)
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(this) {
                    @Override
                    public void _onNext(Object list) {
                        mView.return_Data(list);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        mView.onErrorSuccess(code, msg, success, false);
                    }
                });
    }
}
