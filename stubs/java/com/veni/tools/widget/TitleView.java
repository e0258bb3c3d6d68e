// Stand-in for com.veni.tools (TitleView): a title bar built in code, with a "<" 返回 part on the
// left and a centred title.
package com.veni.tools.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleView extends LinearLayout {
    private final LinearLayout left;
    private final TextView leftIcon;
    private final TextView leftText;
    private final TextView title;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        FrameLayout frame = new FrameLayout(context);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding(pad, 0, pad, 0);
        leftIcon = new TextView(context);
        leftIcon.setText("<");
        leftIcon.setTextSize(20);
        leftText = new TextView(context);
        leftText.setText("返回");
        leftText.setTextSize(16);
        left.addView(leftIcon);
        left.addView(leftText);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        frame.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(left, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 4));
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public void setLeftFinish(final Activity activity) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setLeftIconVisibility(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftTextVisibility(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : GONE);
    }
}
