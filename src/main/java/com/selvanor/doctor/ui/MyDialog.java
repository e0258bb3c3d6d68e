/*
 * Shows a consent dialog whose body text holds two tappable, orange-tinted links, and reports each
 * user action through one integer callback. The constructor inflates the layout, builds the
 * spanned text and wires the two buttons. All four click paths end in the listener given to
 * setListener: 0 for cancel, 1 for agree, 2 for the agreement link and 3 for the policy link. The
 * dialog never closes itself or acts on these codes, so the listener decides what happens next.
 */
package com.selvanor.doctor.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selvanor.doctor.R;

public class MyDialog extends Dialog {
    public MyDialog(@NonNull final Context context) {
        super(context, R.style.mdialog);
        View view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_argeement,null);
        TextView content=view.findViewById(R.id.content);
        TextView cancel=view.findViewById(R.id.cancel);
        TextView commit=view.findViewById(R.id.commit);
        setContentView(view);
        // Span offsets below index this literal by char: 《 at 4 through 》 at 9 is the agreement
        // title, so end 10 is exclusive; 《 at 11 through 》 at 16 is the policy title, ending at
        // 17.
        SpannableString spannableString=new SpannableString("你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan agreementLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The listener field is read only when a tap happens, so setListener must have
                // been called before any click or this line throws; a later setListener call
                // replaces the receiver.
                listener.OnListener(2);
            }
        };
        ClickableSpan policyLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.OnListener(3);
            }
        };
        // Clickable and colour spans share the same ranges, so editing the literal means shifting
        // all four offset pairs together.
        spannableString.setSpan(agreementLink,4,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(policyLink,11,17,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range needs its own ForegroundColorSpan object, because setting an already attached
        // span again only moves it to the new range.
        spannableString.setSpan(getAgreementColorSpan(context),4,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(getPolicyColorSpan(context),11,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        content.setMovementMethod(LinkMovementMethod.getInstance());//这个一定要加上，否则无法点击
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnListener(0);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnListener(1);
            }
        });
    }

    public interface onListener{
        void OnListener(int code);
    }
    private onListener listener;
    /**
     * Builds a new span on every call so the two link ranges never share one instance; both
     * helpers currently resolve the same colour resource.
     */
    private ForegroundColorSpan getAgreementColorSpan(Context context) {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF890B));
    }
    private ForegroundColorSpan getPolicyColorSpan(Context context) {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF890B));
    }
    public void setListener(onListener listener) {
        this.listener = listener;
    }
    @Override
    public void dismiss() {
        //关闭前隐藏软键盘
        final View focus = getCurrentFocus();
        // EditText is a TextView subclass, so a focused input field passes this check; with no
        // focus or another view type the keyboard is left alone.
        if (focus instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // Runs after the keyboard call so the focused view's window token still belongs to a
        // showing window when it is used.
        super.dismiss();
    }
}
