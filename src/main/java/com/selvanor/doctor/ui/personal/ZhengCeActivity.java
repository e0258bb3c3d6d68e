package com.selvanor.doctor.ui.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.veni.tools.widget.TitleView;

/**
 * 隐私政策: a title and a text. No presenter. The other info pages (用户协议, 关于我们) extend it with
 * their own strings and share its layout and binding.
 */
public class ZhengCeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.content)
    TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs after binding, so both views exist. Subclasses change the page only through titleId and
     * contentId.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(titleId());
        toolbarTitleView.setLeftFinish(context);
        content.setText(contentId());
    }

    /**
     * Override this and contentId together to reuse this page for another text.
     */
    protected int titleId() {
        return R.string.zhengce_title;
    }

    protected int contentId() {
        return R.string.zhengce_content;
    }
}
