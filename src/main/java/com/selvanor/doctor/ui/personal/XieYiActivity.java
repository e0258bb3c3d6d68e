package com.selvanor.doctor.ui.personal;

import com.selvanor.doctor.R;

/**
 * 用户协议: a title and a text, on the privacy page's layout and binding.
 */
public class XieYiActivity extends ZhengCeActivity {
    /**
     * Only the two strings change; the layout, the bound views and the back action all come from
     * ZhengCeActivity.
     */
    @Override
    protected int titleId() {
        return R.string.xieyi_title;
    }

    @Override
    protected int contentId() {
        return R.string.xieyi_content;
    }
}
