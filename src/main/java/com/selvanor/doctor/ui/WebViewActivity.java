/*
 * Shows a single web page in a WebView under a title bar whose left button finishes the screen.
 * Callers start it through the static startActivity, which passes the address as the "url" extra.
 * It extends the raw BaseActivity, so newPresenter returns null and there is no presenter to set
 * up.
 */
package com.selvanor.doctor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.veni.tools.widget.TitleView;

/**
 * Shows the page of the url it was started with. No presenter.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Last WeChat pay result, set by WXPayEntryActivity: 1 success, 0 failure.
     */
    public static int payResult;

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.webview)
    WebView webview;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Starting from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.web_title);
        toolbarTitleView.setLeftFinish(context);
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load inside this WebView instead of being handed to an
        // outside browser.
        webview.setWebViewClient(new WebViewClient());
        // The extra is null if the screen was started without it.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
