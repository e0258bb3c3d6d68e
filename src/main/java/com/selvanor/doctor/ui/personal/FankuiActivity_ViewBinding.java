/*
 * Binds FankuiActivity's title view and input field by id and routes clicks on the commit view to
 * the activity's onViewClicked, which takes no argument. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.selvanor.doctor.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class FankuiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FankuiActivity target;

  /**
   * Kept so that unbind can remove the commit listener.
   */
  private View commitView;

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // When only the activity is given, the window's decor view is the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Throws if the commit id is missing under the root. The quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    // Rapid repeat clicks are ignored. The clicked view is not passed on, because onViewClicked
    // takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FankuiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.content = null;

    // The listener is removed first, so the commit view can no longer reach the activity once it
    // is unbound.
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
