/*
 * Shows a web page passed in through the "url" and "title" intent extras. afterInject builds the
 * final URL and adds a comeFrom parameter, except when the URL has "#" but no "?". setupViews
 * enables JavaScript, turns off caching and installs the page and progress clients. It then loads
 * the URL and exposes PayJsInterface to page scripts under the name "android". Back steps through
 * the page history before leaving the screen.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity implements TitleBarListener {

    @App
    BaseApp app;
    @ViewById(R.id.web_view)
    WebView webView;
    @ViewById
    TitleBarView titleBar;

    String url = "";
    private String title = "";

    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        // Examples: "a?b=1" becomes "a?b=1&comeFrom=20", "a#x" stays as it is, and "a" becomes
        // "a?comeFrom=20". The "?" test comes first, so "a?b#x" gets "&comeFrom=20" appended after
        // the fragment.
        if (intent.getStringExtra("url").contains("?")) {
            url = intent.getStringExtra("url") + "&comeFrom=20";
        } else if (intent.getStringExtra("url").contains("#")) {
            url = intent.getStringExtra("url");
        } else {
            url = intent.getStringExtra("url") + "?comeFrom=20";
        }
        title = intent.getStringExtra("title");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebUrlClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        if (url != null && !"".equals(url)) {
            webView.loadUrl(url);
        }
        // The interface is registered after loadUrl is called, before this method returns.
        webView.addJavascriptInterface(new PayJsInterface(this), "android");
    }

    // 调用webview的goback方法，网页可以返回上一页
    @Override
    public void onBackPressed() {
        // Page history is popped first, so both the title bar icon and the hardware back key go
        // back a page before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy() releases the WebView; the null check covers
            // an activity destroyed before its views were bound.
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }
}
