/*
 * Binds DingDanActivity's three view fields by id and routes clicks on the a, b, c and d views to
 * onViewClicked. Each clickable view is kept in a field so that unbind can remove its listener.
 * unbind clears every field and listener this class set, and it may run only once per binding.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class DingDanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DingDanActivity target;

  /**
   * Kept only so that unbind can remove the a view's listener. viewB, viewC and viewD play the
   * same role for their views.
   */
  private View viewA;

  private View viewB;

  private View viewC;

  private View viewD;

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanActivity_ViewBinding(final DingDanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn, while viewA to viewD keep the separate references.
    View view;
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is missing under the root. The quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.a, "method 'onViewClicked'");
    viewA = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the four views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b, "method 'onViewClicked'");
    viewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c, "method 'onViewClicked'");
    viewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d, "method 'onViewClicked'");
    viewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DingDanActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so none of the four views can call
    // into the activity after unbind.
    viewA.setOnClickListener(null);
    viewA = null;

    viewB.setOnClickListener(null);
    viewB = null;

    viewC.setOnClickListener(null);
    viewC = null;

    viewD.setOnClickListener(null);
    viewD = null;

    super.unbind();
  }
}
