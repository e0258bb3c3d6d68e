/*
 * Looks up the three views that YSActivity declares with @BindView and stores them in its fields,
 * then clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup throws if its id is missing or the view has another type.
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

public class YSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YSActivity target;

  @UiThread
  public YSActivity_ViewBinding(YSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSActivity_ViewBinding(YSActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh_layout, "field 'homeSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YSActivity target = this.target;
    // A second unbind throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.homeRecyclerView = null;
    target.homeSmartRefreshLayout = null;

    super.unbind();
  }
}
