/*
 * Binds LoginActivity's views: the constructor looks up each required view in the source tree,
 * casts it into the activity's field and attaches debouncing click listeners that all call
 * onViewClicked. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls the activity's fields, then clears the listeners, then calls the base unbind. A
 * second unbind throws because target is nulled the first time.
 */
package com.selvanor.doctor.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.TitleView;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses null as the sign that bindings were
   * already cleared.
   */
  private LoginActivity target;

  private View loginContentView;

  private View loginBtnView;

  private View loginRegistView;

  private View wxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before these ones.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted field description goes
    // into the error message.
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
    target.loginLogoIv = Utils.findRequiredViewAsType(source, R.id.login_logo_iv, "field 'loginLogoIv'", ImageView.class);
    target.loginMobileEt = Utils.findRequiredViewAsType(source, R.id.login_mobile_et, "field 'loginMobileEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_content_ll, "field 'loginContentLl' and method 'onViewClicked'");
    target.loginContentLl = Utils.castView(view, R.id.login_content_ll, "field 'loginContentLl'", LinearLayout.class);
    // The view is kept separately because unbind nulls the activity field before it removes the
    // listener.
    loginContentView = view;
    // Each click goes through DebouncingOnClickListener, in addition to the activity's own
    // antiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollView, "field 'loginScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_btn and login_regist have no activity field, only the click method, so they are looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regist, "method 'onViewClicked'");
    loginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleView = null;
    target.loginLogoIv = null;
    target.loginMobileEt = null;
    target.loginPasswordEt = null;
    target.loginContentLl = null;
    target.loginScrollView = null;
    target.wx = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // and two of these views never had a field.
    loginContentView.setOnClickListener(null);
    loginContentView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginRegistView.setOnClickListener(null);
    loginRegistView = null;
    wxView.setOnClickListener(null);
    wxView = null;

    super.unbind();
  }
}
