/*
 * Pairs a view that receives an untyped result through return_Data with a presenter whose
 * getAddress2 takes a map of request fields.
 */
package com.selvanor.doctor.ui.personal.contract;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.Map;

public interface Address2Contract {
    interface View extends BaseView {
        void return_Data(Object list);
    }

    abstract class Presenter extends BasePresenter<Address2Contract.View>   {
        public abstract void getAddress2(Map<String,String> map);
    }
}
