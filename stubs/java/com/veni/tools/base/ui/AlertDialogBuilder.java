// Stand-in for com.veni.tools (AlertDialogBuilder): a two-button dialog built in code.
package com.veni.tools.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private String left;
    private String right;
    private View.OnClickListener leftListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setDialog_title(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setDialog_message(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setDialog_Left(String left) {
        this.left = left;
        return this;
    }

    public AlertDialogBuilder setDialog_Right(String right) {
        this.right = right;
        return this;
    }

    public AlertDialogBuilder setLeftlistener(View.OnClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public Dialog builder() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, pad, 0, pad);
        Button leftButton = new Button(context);
        leftButton.setText(left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        Button rightButton = new Button(context);
        rightButton.setText(right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }
}
