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
    public void getWangYiNews(String map,String page,String status) {
        Map<String, String> maps=new HashMap<>();
            // The parameter named map is the member id, sent under the key "mid".
            maps.put("mid", map);
            maps.put("page", page);
            maps.put("status", status);
            // merchid is always sent as the fixed string "0"; callers cannot change it.
            maps.put("merchid", "0");
            // Logs all four parameters, including the fixed merchid.
            LogUtils.i(new Gson().toJson(maps));
        HttpManager.getInstance().getOkHttpUrlService().getDingdan(maps)
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(this) {
                    @Override
                    public void _onNext(Object list) {
                        // io_main delivers the result on the main thread, so the view can update
                        // widgets directly.
                        mView.return_NewsData(list);
                    }

                    @Override
                    public void onErrorSuccess(int errorCode, String errorType, boolean show) {
                        mView.onErrorSuccess(errorCode, errorType, show, false);
                    }
                });
    }
}
