/*
 * Registration screen that talks to RegistPresenter through RegistContract. Each click hides the
 * keyboard and drops a fast repeat on the same view. It validates the form before asking the
 * presenter for a captcha or an account. Results come back through return_Captcha, return_UserData
 * and onErrorSuccess. A new user is saved as JSON in the preferences, and the screen is replaced
 * by MainActivity.
 */
package com.selvanor.doctor.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.modelbean.YanzhengmBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.main.contract.RegistContract;
import com.selvanor.doctor.ui.main.presenter.RegistPresenter;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.util.KeyboardUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.PasswordEditText;
import com.veni.tools.widget.TitleView;

/**
 * @Description: 注册页面
 */

public class RegistActivity extends BaseActivity<RegistPresenter> implements RegistContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.regist_logo_iv)
    ImageView registLogoIv;
    @BindView(R.id.regist_mobile_et)
    EditText registMobileEt;
    @BindView(R.id.regist_password_et)
    EditText registPasswordEt;
    @BindView(R.id.regist_captcha_et)
    EditText registCaptchaEt;
    @BindView(R.id.regist_get_captcha)
    TextView registGetCaptcha;
    @BindView(R.id.regist_content_ll)
    LinearLayout registContentLl;
    @BindView(R.id.regist_scrollView)
    ScrollView registScrollView;
    @BindView(R.id.regist_passwordagain_et)
    PasswordEditText registPasswordagainEt;

    @Override
    public void initPresenter() {
        // mPresenter was already created by BaseActivity from the type argument, so it is non-null
        // here.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.regist_title);
        toolbarTitleView.setLeftFinish(context);
    }

    /**
     * Tapping the content area only hides the keyboard, because no switch case handles its id.
     */
    @OnClick({R.id.regist_content_ll, R.id.regist_get_captcha, R.id.regist_btn, R.id.regist_login})
    public void onViewClicked(View view) {
        //初始化隐藏键盘
        KeyboardUtils.hideSoftInput(context);
        // Example: two taps on the captcha button 400 ms apart send one request. A rejected tap
        // still resets the timer, so repeated taps each under 1000 ms apart stay rejected. A tap
        // on a different view in between resets the comparison.
        if (antiShake.check(view.getId())) {
            return;
        }
        // Read before the switch for every click and trimmed, so surrounding spaces never reach
        // validation or the server.
        String mobile = registMobileEt.getText().toString().trim();
        switch (view.getId()) {
            //获取验证码
            case R.id.regist_get_captcha:
                if (checkMobile(mobile)) {
                    mPresenter.getCaptcha(mobile);
                }
                break;
            //注册
            case R.id.regist_btn:
                if (!checkMobile(mobile)) {
                    return;
                }
                String captcha = registCaptchaEt.getText().toString().trim();
                // The passwords are not trimmed, so a leading or trailing space fails the
                // letters-and-digits check below.
                String password = registPasswordEt.getText().toString();
                String passwordAgain = registPasswordagainEt.getText().toString();
                if (DataUtils.isNullString(captcha)) {
                    ToastTool.error("请输入验证码");
                    return;
                }
                if (password.isEmpty()) {
                    ToastTool.error("请输入密码");
                    return;
                }
                // matches tests the whole string. "abc123" passes, while "abc 123" or any
                // non-ASCII letter fails.
                if (!password.matches("[A-Za-z0-9]+")) {
                    ToastTool.error("请输入数字或字母");
                    return;
                }
                // Compared only after the first password passes, so a mismatch is reported only
                // for a valid password.
                if (!password.equals(passwordAgain)) {
                    ToastTool.error("两次密码不一致");
                    return;
                }
                // The mobile number is sent both as the account and as the username.
                mPresenter.registUser(mobile, captcha, password, mobile);
                break;
            //返回登录
            case R.id.regist_login:
                finish();
                break;
        }
    }

    /**
     * Shows an error toast and returns false for an empty or malformed number. Callers stop on
     * false.
     */
    private boolean checkMobile(String mobile) {
        if (DataUtils.isNullString(mobile)) {
            ToastTool.error("请输入手机号");
            return false;
        } else if (!DataUtils.isMobile(mobile)) {
            ToastTool.error("请输入正确手机号");
            return false;
        }
        return true;
    }

    @Override
    public void return_Captcha(YanzhengmBean captchaBean) {
        // Prefers the server's own message and falls back to a fixed text when the answer or its
        // msg is empty.
        if (captchaBean != null && !DataUtils.isNullString(captchaBean.getMsg())) {
            ToastTool.success(captchaBean.getMsg());
        } else {
            ToastTool.success("验证码已发送");
        }
    }

    @Override
    public void return_UserData(UserBean bean) {
        // Stored as JSON so AppTools.getUserBean can rebuild the user later.
        AppTools.saveUserBean(context, JsonUtils.toJson(bean));
        // Finishing means the back key does not return to registration.
        startActivityFinish(MainActivity.class);
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // The shown presenters pass show as true. success is false for failures from RxSubscriber,
        // so those appear as error toasts.
        if (show) {
            if (success) {
                ToastTool.normal(msg);
            } else {
                ToastTool.error(msg);
            }
        }
    }

}
