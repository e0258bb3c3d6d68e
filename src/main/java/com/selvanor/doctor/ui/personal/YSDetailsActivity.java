/*
 * Activity that only inflates the activity_ys layout; it sets up no presenter, views or data of
 * its own.
 */
package com.selvanor.doctor.ui.personal;

import android.os.Bundle;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;

public class YSDetailsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_ys;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
