/*
 * Presents the home screen: a title bar without left icon or text, and five tiles. Four tiles open
 * other activities through the class-based startActivity; the customer service tile launches an
 * ACTION_VIEW tel: intent for a fixed number. No presenter or data loading is involved, so
 * initPresenter stays empty.
 */
package com.selvanor.doctor.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment;
import com.selvanor.doctor.modelbean.UserBean;
import com.selvanor.doctor.ui.personal.ChufangActivity;
import com.selvanor.doctor.ui.personal.FuzhenActivity;
import com.selvanor.doctor.ui.personal.MessageActivity;
import com.selvanor.doctor.ui.personal.ZhuangjiaActivity;
import com.veni.tools.widget.TitleView;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    Unbinder unbinder;
    private UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
    }

    /**
     *  Fragment与Activity建立关联时调用。如果你需要使用Activity对象和Fragment执行操作
     *  执行后会调用onCreateView()方法,创建View
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void initView(Bundle bundle) {
        // Runs after binding, so toolbarTitleView is already set here.
        toolbarTitleView.setTitle(R.string.homepage_title);
        toolbarTitleView.setLeftIconVisibility(false);
        toolbarTitleView.setLeftTextVisibility(false);

    }

    @OnClick({R.id.zhuanjia, R.id.chufang, R.id.xiaoxi, R.id.kefu, R.id.fuzhen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhuanjia:
                startActivity(ZhuangjiaActivity.class);
                break;
            case R.id.chufang:
                startActivity(ChufangActivity.class);
                break;
            case R.id.xiaoxi:
                startActivity(MessageActivity.class);
                break;
            case R.id.kefu:
                // ACTION_VIEW with a tel: URI is handled by the dialer, which shows the number
                // without placing the call.
                Intent service = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "12345678902"));
                // NEW_TASK lets the dialer start in its own task rather than on top of this one.
                service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(service);
                break;
            case R.id.fuzhen:
                startActivity(FuzhenActivity.class);
                break;
            default:
                break;
        }
    }
}
