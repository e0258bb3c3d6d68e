/*
 * Pairs the details screen's view, which receives one DetailsBean, with a presenter that must
 * fetch the details for a mid and an id.
 */
package com.selvanor.doctor.ui.home.contract;

import com.selvanor.doctor.modelbean.DetailsBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface DetailsContract {
    interface View extends BaseView {
        void return_Data(DetailsBean body);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetails(String mid, String id);
    }
}
