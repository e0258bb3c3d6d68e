package com.selvanor.doctor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding base that the fragments' *_ViewBinding classes extend; BaseFragment itself binds no views.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, which catches a fragment unbinding the same view twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
