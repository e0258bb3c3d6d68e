/*
 * Builds a string query map from the caller's arguments, logs it as JSON and requests a HotBean
 * through the shared HTTP service, composed with RxSchedulers.io_main before subscribing. Both
 * overloads use the same subscriber shape: a parsed bean goes to the view's return_Data, and an
 * error callback goes to the view's onErrorSuccess with the last flag set to false. The
 * four-argument overload also sends six fixed filter keys, while the six-argument overload sends
 * cate instead and none of those fixed keys.
 */
package com.selvanor.doctor.ui.hot.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.HotBean;
import com.selvanor.doctor.ui.hot.contract.HotContract;
import com.google.gson.Gson;
import com.veni.tools.LogUtils;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;

public class HotPresenter extends HotContract.Presenter {

    @Override
    public void getHot(String isrecommand,String ishot,String order,String page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("isrecommand",isrecommand);
        map.put("ishot",ishot);
        map.put("order",order);
        map.put("page",page);
        // These values are fixed for every call of this overload; callers cannot change them.
        map.put("isnew","0");
        map.put("isdiscount","0");
        map.put("issendfree","0");
        map.put("istime","0");
        map.put("by","asc");
        map.put("frommyshop","0");
        // The whole request map is logged as JSON before the request is sent.
        LogUtils.i(new Gson().toJson(map));
        HttpManager.getInstance().getOkHttpUrlService().getHot(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HotBean>(this) {
                    @Override
                    public void _onNext(HotBean bean) {
                        // The parsed bean is passed to the view unchanged.
                        mView.return_Data(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        // Code, message and success flag are forwarded as received, and the fourth
                        // argument is always false here.
                        mView.onErrorSuccess(code, msg, success, false);
                    }
                });
    }

    @Override
    public void getHot(String isrecommand, String ishot, String order, String page, String title, String cate) {

        HashMap<String,String> map = new HashMap<>();
        // Only cate and the four caller values go into this map, so none of the fixed filter keys
        // from the other overload are sent.
        map.put("cate",cate);
        map.put("isrecommand",isrecommand);
        map.put("ishot",ishot);
        map.put("order",order);
        map.put("page",page);
        LogUtils.i(new Gson().toJson(map));
        HttpManager.getInstance().getOkHttpUrlService().getHot(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HotBean>(this) {
                    @Override
                    public void _onNext(HotBean bean) {
                        mView.return_Data(bean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean success) {
                        mView.onErrorSuccess(code, msg, success, false);
                    }
                });
    }
}
