/*
 * Sends a PayResp through MMessageActV2 as if it came from the com.tencent.mm package. It then
 * builds WXPayEntryActivity from the intent that send started. It checks
 * WebViewActivity.payResult, the toast, and that the activity finishes. ERR_OK gives 1 and 支付成功;
 * ERR_USER_CANCEL gives 0 and 支付失败. WXEntryActivity, built with no intent data, finishes too.
 */
package com.selvanor.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.selvanor.doctor.ui.WebViewActivity;
import com.selvanor.doctor.wxapi.WXEntryActivity;
import com.selvanor.doctor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the WeChat app's pay response reaches WXPayEntryActivity through the SDK's channel. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private void pay(int errCode, int payResult, String toast) {
        // Set to -9, a value neither case expects, so the assertion shows that the activity itself
        // wrote payResult.
        WebViewActivity.payResult = -9;
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Adds the SDK's message token to the bundle next to the response.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.targetPkgName = "com.selvanor.doctor";
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The wrapper reports its package name as com.tencent.mm; send must return true.
        assertTrue(MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // The started intent is taken from the application and handed to the activity, so the
        // activity receives the response bundle.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        assertEquals(payResult, WebViewActivity.payResult);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void payResult() {
        pay(PayResp.ErrCode.ERR_OK, 1, "支付成功");
        pay(PayResp.ErrCode.ERR_USER_CANCEL, 0, "支付失败");
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
