// Stand-in for com.veni.tools (BaseView): the error/result callback every MVP view has.
package com.veni.tools.base.mvp;

public interface BaseView {
    void onErrorSuccess(int code, String msg, boolean success, boolean show);
}
