/*
 * Fetches one details record for the details view. getDetails puts mid and id into a request map,
 * calls getDetails on the service from HttpManager, passes the call through
 * RxSchedulers.io_main(), and subscribes with an RxSubscriber whose callbacks hand the DetailsBean
 * or the failure to mView.
 */
package com.selvanor.doctor.ui.home.presenter;

import com.selvanor.doctor.api.HttpManager;
import com.selvanor.doctor.api.RxSubscriber;
import com.selvanor.doctor.modelbean.DetailsBean;
import com.selvanor.doctor.ui.home.contract.DetailsContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;

public class DetailsPresenter extends DetailsContract.Presenter {
    @Override
    public void getDetails(String mid, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().getDetails(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<DetailsBean>(this) {
                    @Override
                    public void _onNext(DetailsBean detailsBean) {
                        mView.return_Data(detailsBean);
                    }

                    @Override
                    public void onErrorSuccess(int code, String message, boolean success) {
                        // The trailing false is passed as the view's isShowToast argument.
                        mView.onErrorSuccess(code, message, success, false);
                    }
                });
    }
}
