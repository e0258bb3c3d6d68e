/*
 * Sends titleId and page to HttpManager's getYS service call and hands the resulting YSBean list
 * to the view's return_Data. Errors are passed to the view's onErrorSuccess with false as the last
 * argument.
 */
package com.selvanor.doctor.ui.personal.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.YSBean;
import com.selvanor.doctor.ui.personal.contract.YSContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter 类
 */
public class YSPresenter extends YSContract.Presenter{

    @Override
    public void getYS(String titleId,String page) {
        Map<String,String> map=new HashMap<>();
        // The request keys differ from the parameter names: titleId travels as title_id, so
        // getYS("3", "1") sends {title_id=3, page=1}.
        map.put("title_id",titleId);
        map.put("page",page);
            HttpManager.getInstance().getOkHttpUrlService().getYS(map)
                    .compose(RxSchedulers.<List<YSBean>>io_main())
                    .subscribe(new RxSubscriber<List<YSBean>>(this) {
                        @Override
                        public void _onNext(List<YSBean> list) {
                            mView.return_Data(list);
                        }

                        @Override
                        public void onErrorSuccess(int code, String msg, boolean success) {
                            mView.onErrorSuccess(code, msg, success, false);
                        }
                    });
    }
}
