// Small working replacement for okhttputils (old 2.x API): get()/postString() builders handed on to one shared
// okhttp3 client; the call runs on okhttp's worker, the body is read there, and the callback runs on the main thread
// unless the call was cancelled by then (cancelTag with the request's tag).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(null);
    }

    public static RequestBuilder postString() {
        return new RequestBuilder("");
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static class RequestBuilder {
        private String url;
        private String content; // null: GET, else the POST body
        private Object tag;

        RequestBuilder(String content) {
            this.content = content;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            if (content != null) builder.post(RequestBody.create(TEXT_PLAIN, content));
            return new RequestCall(INSTANCE.client.newCall(builder.build()));
        }
    }

    public static class RequestCall {
        private final Call call;

        RequestCall(Call call) {
            this.call = call;
        }

        /**
         * Calls only onError or onResponse, while okhttputils also calls the callback's onBefore
         * and onAfter around them.
         */
        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(() -> {
                        if (!call.isCanceled()) callback.onError(call, e);
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        final String body = response.body().string();
                        main.post(() -> {
                            if (!call.isCanceled()) callback.onResponse(body);
                        });
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
