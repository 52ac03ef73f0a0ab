/*
 * Routes links opened in WebViewActivity's WebView by comparing the host of each URL with the host
 * of the activity's url; external links go out through ACTION_VIEW.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebUrlClient extends WebViewClient {

    final WebViewActivity activity;

    WebUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /** Pages of the site the screen opened stay here, with the pay bridge; other sites open in the browser. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Uri.parse(activity.url).getHost().equals(Uri.parse(url).getHost())) {
            view.loadUrl(url);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Returning true tells the WebView not to load the URL itself, since both branches have
        // already handled it.
        return true;
    }
}
