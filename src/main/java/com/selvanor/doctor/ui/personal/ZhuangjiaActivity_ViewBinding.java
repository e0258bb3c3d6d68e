/*
 * Binds the title bar of ZhuangjiaActivity and routes clicks on the zhongyi and xiyi views to its
 * onViewClicked, passing the clicked view so that its id picks the type. Both views are kept in
 * fields because unbind must remove their listeners; otherwise the views would go on holding
 * listeners that refer to the activity. Every lookup is required and throws if its id is absent.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ZhuangjiaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhuangjiaActivity target;

  private View zhongyiView;

  private View xiyiView;

  @UiThread
  public ZhuangjiaActivity_ViewBinding(ZhuangjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangjiaActivity_ViewBinding(final ZhuangjiaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zhongyi, "method 'onViewClicked'");
    zhongyiView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // opens YSActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiyi, "method 'onViewClicked'");
    xiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuangjiaActivity target = this.target;
    // A second unbind throws, as the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;

    zhongyiView.setOnClickListener(null);
    zhongyiView = null;
    xiyiView.setOnClickListener(null);
    xiyiView = null;

    super.unbind();
  }
}
