/*
 * Screen with a title bar and two choices, each of which opens YSActivity with a different type
 * value.
 */
package com.selvanor.doctor.ui.personal;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.veni.tools.widget.TitleView;

public class ZhuangjiaActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanjia;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("找专家");
        toolbarTitleView.setLeftFinish(context);
    }

    @OnClick({R.id.zhongyi, R.id.xiyi})
    public void onViewClicked(View view) {
        // The type reaches YSActivity as its "id" extra and is sent with every getYS request:
        // zhongyi passes "1" and xiyi passes "2". Any other id does nothing here.
        switch (view.getId()) {
            case R.id.zhongyi:
                startActivity(YSActivity.class, YSActivity.startJump("1"));
                break;
            case R.id.xiyi:
                startActivity(YSActivity.class, YSActivity.startJump("2"));
                break;
        }
    }
}
