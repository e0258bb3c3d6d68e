// Stand-in for com.veni.tools (BasePresenter): holds the view the presenter reports to.
package com.veni.tools.base.mvp;

public class BasePresenter<V> {
    public V mView;

    public void setVM(V view) {
        mView = view;
    }
}
