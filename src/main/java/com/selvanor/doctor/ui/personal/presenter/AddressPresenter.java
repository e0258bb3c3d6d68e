/*
 * Builds a one-entry map holding mid, logs it as JSON and requests the address data through
 * HttpManager's getAddress service call. The response is typed as AddressBean and handed to the
 * view's return_Data, while errors go to the view's onErrorSuccess with false as the last
 * argument.
 */
package com.selvanor.doctor.ui.personal.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.AddressBean;
import com.selvanor.doctor.ui.personal.contract.AddressContract;
import com.google.gson.Gson;
import com.veni.tools.LogUtils;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter 类
 */
public class AddressPresenter extends AddressContract.Presenter{

    @Override
    public void getAddress(String mid) {
            // A fresh map is built on each call, so repeated calls never share request fields; a
            // null mid is stored as a null value.
            Map<String, String> map=new HashMap<>();
            map.put("mid", mid);
            // Gson renders the map only for the log, for example {"mid":"7"}; the request itself
            // receives the map.
            LogUtils.i(new Gson().toJson(map));
            HttpManager.getInstance().getOkHttpUrlService().getAddress(map)
                    .compose(RxSchedulers.<AddressBean>io_main())
                    .subscribe(new RxSubscriber<AddressBean>(this) {
                        @Override
                        public void _onNext(AddressBean list) {
                            mView.return_Data(list);
                        }

                        @Override
                        public void onErrorSuccess(int code, String msg, boolean success) {
                            mView.onErrorSuccess(code, msg, success, false);
                        }
                    });
    }
}
