package com.selvanor.doctor.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the home fragment's title view and five tiles, all routed to onViewClicked.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeFragment target;
    /**
     * One field per clickable tile, held only so unbind can remove its listener; the numeric names
     * do not follow the binding order.
     */
    private View view2131297153;
    private View view2131296509;
    private View view2131297147;
    private View view2131296459;
    private View view2131296378;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.zhuanjia, "method 'onViewClicked'");
        view2131297153 = view;
        // Debounced: repeated taps before the main thread handles the first are dropped, so one
        // screen opens per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chufang, "method 'onViewClicked'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'onViewClicked'");
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuzhen, "method 'onViewClicked'");
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws; target is nulled before the fields so the check trips on reuse.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;

        // Listeners removed so the tiles no longer reference this fragment after unbind.
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;

        // Base fragment bindings released last, after this class's own.
        super.unbind();
    }
}
