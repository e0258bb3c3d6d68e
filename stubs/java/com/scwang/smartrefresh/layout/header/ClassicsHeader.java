// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x): the header, one line of state text
// (its first child, set by SmartRefreshLayout).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        TextView text = new TextView(context);
        // Fixed text here; the real ClassicsHeader changes it with the refresh state.
        text.setText("下拉刷新");
        addView(text);
    }
}
