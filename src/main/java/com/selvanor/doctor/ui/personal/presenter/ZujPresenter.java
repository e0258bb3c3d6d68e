/*
 * Wraps mid in a one-entry map and sends it through HttpManager's getZuj service call. The untyped
 * result goes to the view's return_Data and errors go to the view's onErrorSuccess with false as
 * the last argument. Unlike AddressPresenter, it does not log the map before sending.
 */
package com.selvanor.doctor.ui.personal.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.ui.personal.contract.ZujContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter 类
 */
public class ZujPresenter extends ZujContract.Presenter{

    @Override
    public void getZuj(String mid) {
        Map<String, String> map=new HashMap<>();
            map.put("mid", mid);
        HttpManager.getInstance().getOkHttpUrlService().getZuj(map)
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
