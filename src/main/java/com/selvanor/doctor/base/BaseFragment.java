/*
 * Gives the app's fragments the same startup sequence as BaseActivity. onCreateView inflates the
 * layout, binds views with ButterKnife and builds the presenter reflectively. It then calls
 * initPresenter() and initView(). Unlike BaseActivity, it keeps no disposables, no AntiShake and
 * no activity registry.
 */
package com.selvanor.doctor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.base.ui.JumpOptions;

/**
 * Base of the tabs: inflates the layout, binds the views, creates the presenter named by the type
 * argument, then calls initPresenter() and initView(). context is the host activity.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public Activity context;
    public P mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        context = (Activity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Null when the subclass extends the raw BaseFragment. This runs on every view creation,
        // so a recreated view gets a fresh presenter.
        mPresenter = BaseActivity.newPresenter(this);
        // Must follow presenter creation, since subclasses call mPresenter.setVM here before
        // initView uses the presenter.
        initPresenter();
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so code that runs after the view is destroyed must not
        // touch them.
        unbinder.unbind();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivity(Class<?> cls, JumpOptions options) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(options.getBundle());
        startActivity(intent);
    }

    public AlertDialogBuilder creatDialogBuilder() {
        return new AlertDialogBuilder(context);
    }
}
