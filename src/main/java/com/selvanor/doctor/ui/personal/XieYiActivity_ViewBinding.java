package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the title bar and the content TextView of XieYiActivity.
 */
public class XieYiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XieYiActivity target;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.content = null;

    super.unbind();
  }
}
