/*
 * Connects HomeFragment's title bar field and its five tile click targets to views in the fragment
 * layout, and undoes that on unbind. Each tile is looked up as required, stored in its own field,
 * and given a debouncing listener that forwards to the single onViewClicked, which branches on the
 * view id. unbind may run once only: it clears the target reference, the title bar field and every
 * tile listener, then delegates to the base binding.
 */
package com.selvanor.doctor.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment_ViewBinding;
import com.veni.tools.widget.TitleView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeFragment target;
    /**
     * One field per clickable tile, held only so unbind can remove its listener.
     */
    private View zhuanjiaView;
    private View kefuView;
    private View xiaoxiView;
    private View fuzhenView;
    private View chufangView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        // Base binding runs first so the fragment's inherited fields are bound before this
        // class's.
        super(target, source);

        this.target = target;

        View view;
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        // Each tile id must exist in the layout, otherwise binding fails here; the fragment's
        // switch needs a matching case for a tap to do anything.
        view = Utils.findRequiredView(source, R.id.zhuanjia, "method 'onViewClicked'");
        zhuanjiaView = view;
        // All five tiles forward to the same method; rapid repeat taps are dropped by the
        // debouncing wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chufang, "method 'onViewClicked'");
        chufangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'onViewClicked'");
        xiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fuzhen, "method 'onViewClicked'");
        fuzhenView = view;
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
        // Guards a second unbind; target is cleared on the next line so the check sees null next
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;

        // Order of clearing does not matter; each listener holds the fragment, so all five must be
        // removed.
        zhuanjiaView.setOnClickListener(null);
        zhuanjiaView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        xiaoxiView.setOnClickListener(null);
        xiaoxiView = null;
        fuzhenView.setOnClickListener(null);
        fuzhenView = null;
        chufangView.setOnClickListener(null);
        chufangView = null;

        // Runs last so the base binding clears its fields after this subclass is done.
        super.unbind();
    }
}
