/*
 * Login screen that copies the phone and password text into fields through text watchers,
 * validates those fields on the login tap and asks the presenter to log in. A successful login
 * saves the user bean as JSON and replaces this screen with MainActivity. Failures reach
 * onErrorSuccess, which toasts only when show is true. The WeChat icon starts a platform-info
 * request through UMShareAPI, whose listener opens and closes a progress dialog; the activity
 * forwards activity results to UMShareAPI and releases it on destroy. Password input is limited to
 * letters and digits by deleting characters until the text matches.
 */
package com.selvanor.doctor.ui.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.main.contract.LoginContract;
import com.selvanor.doctor.ui.main.presenter.LoginPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.util.KeyboardUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.Map;

/**
 * @Description: 登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.login_logo_iv)
    ImageView loginLogoIv;
    @BindView(R.id.login_mobile_et)
    EditText loginMobileEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.login_content_ll)
    LinearLayout loginContentLl;
    @BindView(R.id.login_scrollView)
    ScrollView loginScrollView;
    @BindView(R.id.wx)
    ImageView wx;
    /**
     * These mirror the edit texts, since afterTextChanged writes them and validation reads them
     * instead of the views; both start empty, so a tap before any typing fails the empty check.
     */
    private String mobile = "";
    private  String password="";
    /**
     * Progress dialog for the WeChat request, created in initView so it exists before any auth
     * callback uses it.
     */
    private ProgressDialog dialog;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.show_login);
        toolbarTitleView.setLeftIconVisibility(false);
        toolbarTitleView.setLeftTextVisibility(false);
        // The watchers attach before the user can type, so mobile and password follow every edit
        // from the first one.
        initListener();
        dialog = new ProgressDialog(context);
    }

    @OnClick({R.id.login_content_ll, R.id.login_btn, R.id.login_regist, R.id.wx})
    public void onViewClicked(View view) {
        //初始化隐藏键盘
        KeyboardUtils.hideSoftInput(context);
        // The keyboard is hidden even when antiShake.check returns true and the click is then
        // dropped.
        if (antiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            //登录
            case R.id.login_btn:

                // Checks run in this order: empty mobile, invalid mobile format, empty password;
                // the first failure toasts and returns without sending a request.
                if(DataUtils.isNullString(mobile)) {
                    ToastTool.error("请输入手机号");
                    return;
                } else if (!DataUtils.isMobile(mobile)){
                    ToastTool.error("请输入正确手机号");
                    return;
                }

                if(DataUtils.isNullString(password)) {
                    ToastTool.error("请输入密码");
                    return;
                }

                // the server checks the account: return_UserData or onErrorSuccess answers
                mPresenter.getLogin(mobile, password);

                break;
            //注册
            case R.id.login_regist:
                startActivity(RegistActivity.class);
                break;

            case R.id.wx:
                // The result arrives through authListener; onActivityResult below passes activity
                // results on to UMShareAPI.
                UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to UMShareAPI so the WeChat request started in
        // onViewClicked can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used by the WeChat click; onStart shows the progress dialog, and the complete, error and
     * cancel callbacks each close it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(context,"成功了",Toast.LENGTH_LONG).show();


            StringBuilder info = new StringBuilder();
            info.append("uid:").append(data.get("uid"))
                    .append("\nname:").append(data.get("name"))
                    .append("\niconurl:").append(data.get("iconurl"));
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // If the throwable has no message, the toast text ends in "null".
            Toast.makeText(context,"失败："+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(context,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void return_UserData(UserBean bean) {
        // The user bean is stored as JSON before navigating, so it is already saved when
        // MainActivity starts.
        AppTools.saveUserBean(context, JsonUtils.toJson(bean));
        ToastTool.normal("登录成功");
        startActivityFinish(MainActivity.class);
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // When show is false, no feedback appears at all; otherwise success picks a normal toast
        // and failure an error toast, e.g. show=true with success=false gives an error toast.
        if (show) {
            if (success) {
                ToastTool.normal(msg);
            } else {
                ToastTool.error(msg);
            }
        }
    }


    private void initListener() {
        loginMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites mobile, including clearing the field to an empty string.
                mobile = s.toString();
            }
        });
        loginPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field resets password to empty, so the empty check on login catches
                // it.
                if(s.toString().isEmpty()){
                    password = "";
                }else{
                    // Any character outside A–Z, a–z and 0–9 makes the whole text fail, and the
                    // last character is deleted. Deleting re-enters afterTextChanged with the
                    // shorter text. Typing '#' after "ab1" removes '#' and leaves password as
                    // "ab1". Pasting "a#b" deletes 'b', then '#', and ends with "a".
                    if(!s.toString().matches("[A-Za-z0-9]+")){
                        String str = s.toString();
                        ToastTool.error("请输入数字或字母");
                        s.delete(str.length() - 1, str.length());
                        // Moves the cursor to the end of the shortened text.
                        loginPasswordEt.setSelection(s.length());
                    }else{
                        password = s.toString();
                    }
                }

            }
        });
    }

}
