/*
 * Pairs a view that receives an untyped result through return_Data with a presenter whose
 * getDingdan takes mid, page and status strings.
 */
package com.selvanor.doctor.ui.personal.contract;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface DingdanContract {
    interface View extends BaseView {
        void return_Data(Object list);
    }

    abstract class Presenter extends BasePresenter<DingdanContract.View>   {
        public abstract void getDingdan(String mid,String page,String status);
    }
}
