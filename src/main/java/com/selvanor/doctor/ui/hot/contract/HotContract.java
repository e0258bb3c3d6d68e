/*
 * Pairs a view callback that receives a HotBean with an abstract presenter that offers two getHot
 * request shapes, the second also taking title and cate arguments.
 */
package com.selvanor.doctor.ui.hot.contract;

import com.selvanor.doctor.modelbean.HotBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface HotContract {
    interface View extends BaseView {
        void return_Data(HotBean bean);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHot(String isrecommand,String ishot,String order,String page);

        public abstract void getHot(String isrecommand, String ishot, String order, String page, String title, String cate);
    }
}
