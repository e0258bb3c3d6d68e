/*
 * Pairs a view that receives an untyped result through return_Data with a presenter whose getZuj
 * takes one mid string.
 */
package com.selvanor.doctor.ui.personal.contract;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface ZujContract {
    interface View extends BaseView {
        void return_Data(Object list);
    }

    abstract class Presenter extends BasePresenter<View>   {
        public abstract void getZuj(String mid);
    }
}
