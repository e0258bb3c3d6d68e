/*
 * Connects HotFragment's three view fields to the views found by id under the given root, and
 * clears them again in unbind; it binds no click handlers.
 */
package com.selvanor.doctor.ui.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class HotFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HotFragment target;

  @UiThread
  public HotFragment_ViewBinding(HotFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named type.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
