package com.selvanor.doctor.ui.main.contract;

import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.modelbean.YanzhengmBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface RegistContract {
    /**
     * Registration and captcha results each arrive through their own callback.
     */
    interface View extends BaseView {

        void return_UserData(UserBean beans);
        void return_Captcha(YanzhengmBean captchaBean);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Arguments are account, captcha, password, username in that order; all are plain strings
         * and easy to swap.
         */
        public abstract void registUser(String account, String captcha,String password, String username);
        public abstract void getCaptcha(String mobile);

    }
}
