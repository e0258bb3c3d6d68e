/*
 * Looks up the registration screen's views in a source view tree and stores them in the activity's
 * fields. It also routes clicks on four views to the activity's single onViewClicked handler,
 * which must tell them apart by the clicked view's id. The constructor fills the fields and keeps
 * each clicked view in a private field. unbind later clears those fields, detaches the listeners
 * and then lets the base binding clear its part; a second call throws.
 */
package com.selvanor.doctor.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity_ViewBinding;
import com.veni.tools.widget.PasswordEditText;
import com.veni.tools.widget.TitleView;

public class RegistActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RegistActivity target;
    /**
     * Kept so unbind can remove the click listeners, since the button and login views have no
     * activity field to reach them through.
     */
    private View registGetCaptchaView;
    private View registContentView;
    private View registBtnView;
    private View registLoginView;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has another type, so a layout change fails here instead of leaving a null field.
        target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.registLogoIv = Utils.findRequiredViewAsType(source, R.id.regist_logo_iv, "field 'registLogoIv'", ImageView.class);
        target.registMobileEt = Utils.findRequiredViewAsType(source, R.id.regist_mobile_et, "field 'registMobileEt'", EditText.class);
        target.registPasswordEt = Utils.findRequiredViewAsType(source, R.id.regist_password_et, "field 'registPasswordEt'", EditText.class);
        target.registCaptchaEt = Utils.findRequiredViewAsType(source, R.id.regist_captcha_et, "field 'registCaptchaEt'", EditText.class);
        // Found once as a plain View so the same instance is both cast into the field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.regist_get_captcha, "field 'registGetCaptcha' and method 'onViewClicked'");
        target.registGetCaptcha = Utils.castView(view, R.id.regist_get_captcha, "field 'registGetCaptcha'", TextView.class);
        registGetCaptchaView = view;
        // The debouncing listener drops further clicks until it re-enables, so a fast double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_content_ll, "field 'registContentLl' and method 'onViewClicked'");
        target.registContentLl = Utils.castView(view, R.id.regist_content_ll, "field 'registContentLl'", LinearLayout.class);
        registContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.registScrollView = Utils.findRequiredViewAsType(source, R.id.regist_scrollView, "field 'registScrollView'", ScrollView.class);
        target.registPasswordagainEt = Utils.findRequiredViewAsType(source, R.id.regist_passwordagain_et, "field 'registPasswordagainEt'", PasswordEditText.class);
        // Only the click is bound; the activity keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.regist_btn, "method 'onViewClicked'");
        registBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_login, "method 'onViewClicked'");
        registLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // The first call sets target to null, which is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.registLogoIv = null;
        target.registMobileEt = null;
        target.registPasswordEt = null;
        target.registCaptchaEt = null;
        target.registGetCaptcha = null;
        target.registContentLl = null;
        target.registScrollView = null;
        target.registPasswordagainEt = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the activity reachable.
        registGetCaptchaView.setOnClickListener(null);
        registGetCaptchaView = null;
        registContentView.setOnClickListener(null);
        registContentView = null;
        registBtnView.setOnClickListener(null);
        registBtnView = null;
        registLoginView.setOnClickListener(null);
        registLoginView = null;

        super.unbind();
    }
}
