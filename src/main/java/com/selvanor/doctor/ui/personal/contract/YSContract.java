/*
 * Pairs a view that receives a list of YSBean through return_Data with a presenter whose getYS
 * takes a title id and a page string.
 */
package com.selvanor.doctor.ui.personal.contract;

import com.selvanor.doctor.modelbean.YSBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface YSContract {
    interface View extends BaseView {
        void return_Data(List<YSBean> list);
    }

    abstract class Presenter extends BasePresenter<View>   {
        public abstract void getYS(String titleId,String page);
    }
}
