/*
 * Finds the title bar and the content text view in the window of a ZhengCeActivity and assigns
 * them to its fields; unbind sets both back to null. Both lookups are required, so binding throws
 * if the layout lacks either id or holds a view of another type there.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class ZhengCeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhengCeActivity target;

  @UiThread
  public ZhengCeActivity_ViewBinding(ZhengCeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengCeActivity_ViewBinding(ZhengCeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhengCeActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.content = null;

    super.unbind();
  }
}
