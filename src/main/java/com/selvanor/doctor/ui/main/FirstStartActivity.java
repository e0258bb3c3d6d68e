/*
 * Start-up screen that asks the home presenter for configuration and routes on the returned is_app
 * flag. When is_app is 1 and preferences lack the "one" key, a non-cancelable agreement dialog
 * decides the next step. Accept stores the key and opens LoginActivity after one second, reject
 * closes the screen, and ids 2 and 3 open the agreement and policy pages. When the key already
 * exists, MainActivity opens after one second. Any other is_app value opens a web page and closes
 * this screen. The request repeats on each resume unless the dialog is still showing.
 */
package com.selvanor.doctor.ui.main;

import android.os.Bundle;
import android.os.Handler;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.tools.HomeBean2;
import com.selvanor.doctor.ui.MyDialog;
import com.selvanor.doctor.ui.WebViewActivity;
import com.selvanor.doctor.ui.home.contract.HomeContract;
import com.selvanor.doctor.ui.home.presenter.HomePresenter;
import com.selvanor.doctor.ui.personal.XieYiActivity;
import com.selvanor.doctor.ui.personal.ZhengCeActivity;
import com.veni.tools.LogUtils;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;

public class FirstStartActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    /**
     * Kept as a field so onResume can check whether the dialog is on screen; it stays null until
     * the first is_app == 1 response that finds no saved key.
     */
    private MyDialog dialogAgreement;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_start;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        swipeDragToClose();
        immersive(null, false);
    }

    @Override
    public void return_Data(HomeBean2 bean) {
        LogUtils.i("data--" + bean.getIs_app());
        if (bean.getIs_app() == 1) {
            // The "one" key is written only on accept, so after a reject the key is still absent
            // and the dialog appears again on the next start.
            if (!SPUtils.contains(context, "one")) {

                dialogAgreement = new MyDialog(context);
                dialogAgreement.setListener(new MyDialog.onListener() {
                    @Override
                    public void OnListener(int id) {
                        if (id == 1) {
                            dialogAgreement.dismiss();
                            // The key is saved before the delayed navigation, so the choice
                            // persists even if the screen goes away during the delay.
                            SPUtils.put(context, "one", "1");
                            // Handler() binds to the calling thread's looper; after 1000 ms
                            // LoginActivity starts and only then does this screen finish.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    startActivity(LoginActivity.class);
                                    finish();
                                }
                            }, 1000);
                        } else if (id == 0) {
                            dialogAgreement.dismiss();
                            finish();
                        } else if (id == 2) {
                            // The dialog stays open while the agreement page is shown, so onResume
                            // sees it showing on return and skips a second request.
                            startActivity(XieYiActivity.class);

                        } else if (id == 3) {
                            startActivity(ZhengCeActivity.class);
                        }
                    }
                });
                // A non-cancelable dialog ignores back presses and outside taps, so the user must
                // pick one of the dialog's options.
                dialogAgreement.setCancelable(false);
                dialogAgreement.show();
            } else {

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        startActivity(MainActivity.class);

                        finish();
                    }
                }, 1000);
            }
        } else {
            // Reached for any is_app other than 1, e.g. 0, and this screen finishes right after
            // starting the web page.
            WebViewActivity.startActivity(context, "http://app-host.example?website=app");
            finish();
        }


    }



    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // The message is shown whatever the success and show flags are.
        ToastTool.info(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the agreement or policy page the dialog still shows: no second request and no
        // second dialog.
        if (dialogAgreement == null || !dialogAgreement.isShowing()) {
            mPresenter.getConfig(1);
        }
    }
}
