/*
 * Binds WebViewActivity's title bar and WebView. unbind clears this subclass's fields first, then
 * lets the base class clear its own target.
 */
package com.selvanor.doctor.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

/**
 * Binds the title bar and the WebView of WebViewActivity.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the id or the view has another type, naming the field in the
    // message.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws here rather than silently clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.webview = null;

    // Runs last, so the base class clears its own target only after this class has released its
    // views.
    super.unbind();
  }
}
