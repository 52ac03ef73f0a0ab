/*
 * Ties the loading dialog to page progress: it is shown for every progress update below 100 and
 * cancelled once loading reaches 100.
 */
package com.peltania.peltania.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {

    final WebViewActivity activity;

    WebProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.loadingDialog.cancel();
        } else {
            activity.loadingDialog.show();
        }
    }
}
