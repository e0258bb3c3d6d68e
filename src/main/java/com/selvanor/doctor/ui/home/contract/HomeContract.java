/*
 * Pairs the home screen's view, which receives a HomeBean2, with a presenter whose getConfig takes
 * a page number.
 */
package com.selvanor.doctor.ui.home.contract;

import com.selvanor.doctor.tools.HomeBean2;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface HomeContract {
    interface View extends BaseView {
        void return_Data(HomeBean2 body);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getConfig(int page);
    }
}
