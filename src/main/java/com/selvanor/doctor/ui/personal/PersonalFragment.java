/*
 * Shows the personal tab: a title with no left icon or text, and an image loaded with Glide into
 * head. It sends taps on six entries to other screens. The logout entry first asks for
 * confirmation. Its left button logs out of RongIM, closes the host activity and opens
 * LoginActivity. No presenter is set up for this fragment.
 */
package com.selvanor.doctor.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.ui.main.LoginActivity;
import com.selvanor.doctor.ui.main.MainActivity;
import com.veni.tools.widget.TitleView;

import io.rong.imkit.RongIM;

public class PersonalFragment extends BaseFragment {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.phone)
    TextView phone;

    private UserBean userBean;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.personal_title);
        toolbarTitleView.setLeftIconVisibility(false);
        toolbarTitleView.setLeftTextVisibility(false);
        // The cast to Context selects Glide's Context overload of with.
        Glide.with((Context) context).load("http://assets.example/public/uploads/20200925/29fc168659e4d2523a7285bda67d4a99.jpg").into(head);
    }

    /**
     * ButterKnife routes all six ids to this method, and the switch picks the screen by the
     * clicked view's id.
     */
    @OnClick({R.id.women, R.id.xieyi, R.id.zhengce, R.id.tuichu,R.id.fankui, R.id.xiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.women:
                startActivity(AboutActivity.class);
                break;
            case R.id.xieyi:
                startActivity(XieYiActivity.class);
                break;
            case R.id.zhengce:
                startActivity(ZhengCeActivity.class);
                break;
            case R.id.tuichu:
                // Only the left button has a listener, so the right button just closes the dialog.
                creatDialogBuilder().setDialog_title("温馨提示")
                        .setDialog_message("是否退出登录?")
                        .setDialog_Left("退出")
                        .setLeftlistener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The logout runs before the host is finished. The cast means this
                                // only works while the fragment sits inside MainActivity; any
                                // other host throws ClassCastException.
                                RongIM.getInstance().logout();
                                ((MainActivity) context).finish();
                                startActivity(LoginActivity.class);
                            }
                        })
                        .setDialog_Right("取消")
                        .builder()
                        .show();

                break;
            case R.id.fankui:
                startActivity(FankuiActivity.class);
                break;
            case R.id.xiaoxi:
                startActivity(MessageActivity.class);
                break;
        }
    }
}
