/*
 * Binds PersonalFragment's four view fields and gives six clickable views listeners that all call
 * onViewClicked with the tapped view. There, the view's id chooses what to do. Each clickable view
 * is kept in a field so that unbind can remove its listener later. Lookups fail at once if any of
 * the ten ids is missing from the source tree.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment_ViewBinding;
import com.veni.tools.widget.TitleView;

public class PersonalFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PersonalFragment target;

    /**
     * Kept only so unbind can detach the listener. Without it, the view would keep a listener that
     * points at the fragment.
     */
    private View womenView;
    private View xieyiView;
    private View zhengceView;
    private View tuichuView;
    private View fankuiView;
    private View xiaoxiView;

    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarTitleLl = Utils.findRequiredViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.women, "method 'onViewClicked'");
        womenView = view;
        // ButterKnife's debouncing listener drops a click that comes in before the previous one
        // has been handled. A quick double tap then opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The same local view is reused for each lookup; the field assignment just before the
        // listener keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhengce, "method 'onViewClicked'");
        zhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuichu, "method 'onViewClicked'");
        tuichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fankui, "method 'onViewClicked'");
        fankuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last of the six listeners. Every one forwards to the same handler, so adding
        // an entry takes a lookup here, a field and a case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'onViewClicked'");
        xiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        // The target is nulled right after this check, so a second unbind ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarTitleLl = null;
        target.head = null;
        target.phone = null;

        // Listeners are cleared before the fields are nulled, since the field is the only
        // reference to each view.
        womenView.setOnClickListener(null);
        womenView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        zhengceView.setOnClickListener(null);
        zhengceView = null;
        tuichuView.setOnClickListener(null);
        tuichuView = null;
        fankuiView.setOnClickListener(null);
        fankuiView = null;
        xiaoxiView.setOnClickListener(null);
        xiaoxiView = null;

        // The base class is unbound last, after this class's fields and listeners are released.
        super.unbind();
    }
}
