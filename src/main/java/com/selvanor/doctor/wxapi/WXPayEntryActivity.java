/*
 * Builds a WeChat API from the launching intent's "appid" extra and hands each incoming intent to
 * it, with this activity as the event handler. A request event sends a payment request built from
 * the current intent's extras. A response stores 1 or 0 in WebViewActivity.payResult, shows a
 * toast and closes the activity.
 */
package com.selvanor.doctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvanor.doctor.ui.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veni.tools.util.ToastTool;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

		private IWXAPI api;

	    @Override
	    protected void onCreate(@Nullable Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        api = WXAPIFactory.createWXAPI(this, getIntent().getStringExtra("appid"));
	        api.handleIntent(getIntent(), this);
	    }

		@Override
		protected void onNewIntent(Intent intent){
			super.onNewIntent(intent);
			// Replacing the stored intent lets onReq read the newest payment extras rather than
			// those of the first launch.
			setIntent(intent);
			api.handleIntent(intent, this);
		}

	    @Override
	    public void onReq(BaseReq req) {
	        PayReq payReq=new PayReq();
	        payReq.appId = getIntent().getStringExtra("appid");
	        payReq.partnerId = getIntent().getStringExtra("partnerId");
	        payReq.prepayId = getIntent().getStringExtra("prepayId");
	        payReq.packageValue = getIntent().getStringExtra("package");
	        payReq.nonceStr=getIntent().getStringExtra("nonceStr");
	        payReq.timeStamp=getIntent().getStringExtra("timeStamp");
	        api.sendReq(payReq);
	    }

		@Override
		public void onResp(BaseResp resp) {
			// Any code other than ERR_OK, such as a user cancel, counts as failure.
			if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
				WebViewActivity.payResult = 0;
				ToastTool.error("支付失败");
		    }else {
				WebViewActivity.payResult = 1;
				ToastTool.success("支付成功");
			}
			finish();

		}
}
