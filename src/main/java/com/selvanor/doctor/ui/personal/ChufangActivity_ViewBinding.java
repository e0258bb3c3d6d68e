/*
 * Binds ChufangActivity's title view, recycler view and refresh layout by their ids under a root
 * view. unbind sets these fields to null again. Each id must match the id in the activity's
 * @BindView annotation on that field.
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

public class ChufangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChufangActivity target;

  @UiThread
  public ChufangActivity_ViewBinding(ChufangActivity target) {
    // When only the activity is given, lookups use the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChufangActivity_ViewBinding(ChufangActivity target, View source) {
    // The base binding receives the same target and root first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or if the view is not of
    // the given class. The quoted text names the field in that error.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChufangActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    // This class clears its own fields before the base binding's unbind runs.
    super.unbind();
  }
}
