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
    public void getWangYiNews(String map,String page) {
        Map<String,String> maps=new HashMap<>();
        // The first argument is sent under the key "title_id", despite being named map.
        maps.put("title_id",map);
        maps.put("page",page);
            // Unlike the other presenters, this one does not log its parameters.
            HttpManager.getInstance().getOkHttpUrlService().getYS(maps)
                    .compose(RxSchedulers.<List<YSBean>>io_main())
                    .subscribe(new RxSubscriber<List<YSBean>>(this) {
                        @Override
                        public void _onNext(List<YSBean> list) {
                            // The list is passed to the view as delivered, without any filtering.
                            mView.return_NewsData(list);
                        }

                        @Override
                        public void onErrorSuccess(int errorCode, String errorType, boolean show) {
                            mView.onErrorSuccess(errorCode, errorType, show,false);
                        }
                    });
    }
}
