// Stand-in for the RongCloud IM SDK: the "+" bar under a conversation; the conversation fragment
// puts one button per plugin in it.
package io.rong.imkit;

import android.content.Context;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
