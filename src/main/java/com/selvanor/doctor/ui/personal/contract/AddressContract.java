/*
 * Pairs a view that receives one AddressBean through return_Data with a presenter whose getAddress
 * takes a single mid value to look up.
 */
package com.selvanor.doctor.ui.personal.contract;

import com.selvanor.doctor.modelbean.AddressBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface AddressContract {
    interface View extends BaseView {
        void return_Data(AddressBean list);
    }

    abstract class Presenter extends BasePresenter<AddressContract.View>   {
        public abstract void getAddress(String mid);
    }
}
