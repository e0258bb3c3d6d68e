package com.selvanor.doctor.ui.personal;

import com.selvanor.doctor.R;

/**
 * 关于我们: a title and a text, on the privacy page's layout and binding.
 */
public class AboutActivity extends ZhengCeActivity {
    /**
     * Only the title and text differ; layout and binding stay the privacy page's.
     */
    @Override
    protected int titleId() {
        return R.string.about_title;
    }

    @Override
    protected int contentId() {
        return R.string.about_content;
    }
}
