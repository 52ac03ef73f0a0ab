// Small working replacement for okhttputils' StringCallback: the two answers of a request, run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Has only these two answers, while okhttputils' callbacks also offer onBefore, onAfter and
 * inProgress hooks.
 */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
