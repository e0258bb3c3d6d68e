/*
 * Connects HotActivity to its layout through ButterKnife. The constructor looks up the title bar,
 * recycler view and refresh layout by id and stores them in the activity's fields, then wires the
 * three tab views to onViewClicked. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.selvanor.doctor.ui.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veni.tools.widget.TitleView;

public class HotActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HotActivity target;

  private View oneView;

  private View twoView;

  private View threeView;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivity_ViewBinding(final HotActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.one, "method 'onViewClicked'");
    oneView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly and passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HotActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The tab views are kept in fields only so their listeners can be removed here.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;

    super.unbind();
  }
}
