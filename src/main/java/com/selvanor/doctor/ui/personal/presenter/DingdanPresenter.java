/*
 * Turns mid, page and status into a request map, adds a fixed merchid of "0", logs the map as JSON
 * and sends it through HttpManager's getDingdan service call. The untyped result goes to the
 * view's return_Data, and errors go to the view's onErrorSuccess with false as the last argument.
 */
package com.selvanor.doctor.ui.personal.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.ui.personal.contract.DingdanContract;
import com.google.gson.Gson;
import com.veni.tools.LogUtils;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter 类
 */
public class DingdanPresenter extends DingdanContract.Presenter{

    @Override
    public void getDingdan(String mid,String page,String status) {
        Map<String, String> map=new HashMap<>();
            map.put("mid", mid);
            map.put("page", page);
            map.put("status", status);
            // merchid never comes from the caller; for getDingdan("12", "1", "2") the map holds
            // mid=12, page=1, status=2 and merchid=0.
            map.put("merchid", "0");
            LogUtils.i(new Gson().toJson(map));
        HttpManager.getInstance().getOkHttpUrlService().getDingdan(map)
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
