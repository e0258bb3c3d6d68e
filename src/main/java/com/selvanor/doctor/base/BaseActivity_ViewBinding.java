package com.selvanor.doctor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding base that the screens' *_ViewBinding classes extend; BaseActivity itself binds no views.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Subclasses clear their own fields first and then call this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
