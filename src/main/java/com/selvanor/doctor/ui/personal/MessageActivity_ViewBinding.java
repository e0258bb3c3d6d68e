/*
 * Fills MessageActivity's three annotated view fields by looking up their ids in a view tree, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that tree. ButterKnife's lookup fails at once if an id is absent or has the wrong type, so
 * the layout must contain all three views.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is nulled, so a second unbind throws
        // instead of clearing twice.
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.homeRecyclerView = null;
        target.homeSmartRefreshLayout = null;

        // The superclass clears its own bindings only after this class's fields are released.
        super.unbind();
    }
}
