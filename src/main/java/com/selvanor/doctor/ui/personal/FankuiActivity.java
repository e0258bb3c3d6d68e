/*
 * Reads text from one input field. When commit is clicked, it shows an error toast if the text is
 * empty; otherwise it shows a success toast and closes the screen.
 */
package com.selvanor.doctor.ui.personal;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

public class FankuiActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.content)
    EditText content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fankui;
    }

    /**
     * Left empty because this screen makes no presenter calls.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.show_login6);
        toolbarTitleView.setLeftFinish(context);

    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        // Only text of length zero is rejected, so text made only of spaces passes.
        if (content.getText().toString().isEmpty()){
            ToastTool.error("请输入内容");
            return;
        }
        ToastTool.success("提交成功");
        finish();
    }
}
