/*
 * Pairs a login view that receives the user through return_UserData with a presenter whose
 * getLogin takes account and password.
 */
package com.selvanor.doctor.ui.main.contract;

import com.selvanor.doctor.modelbean.UserBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface LoginContract {
    interface View extends BaseView {

        void return_UserData(UserBean beans);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getLogin(String account, String password);


    }
}
