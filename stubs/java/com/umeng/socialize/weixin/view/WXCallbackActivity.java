// Stand-in for com.umeng.socialize (WXCallbackActivity): the WeChat sign-in callback screen; with no
// sign-in service it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
