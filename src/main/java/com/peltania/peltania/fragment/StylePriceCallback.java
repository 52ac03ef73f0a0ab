/*
 * Handles the filter-options reply for MealFragment. On SUCCESS it rebuilds priceItems and
 * styleItems, each with an inserted first entry, and chains to loadAlbumList. The refresh and
 * loading dialog are left for the album callback to close. Every other outcome closes them here:
 * an empty reply, a non-SUCCESS code, malformed JSON or a network error.
 */
package com.peltania.peltania.fragment;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.StylePriceBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class StylePriceCallback
    extends StringCallback
{

    final MealFragment fragment;

    StylePriceCallback(MealFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void parseStylePrices(String response) {
        String code;
        // A null or empty reply stops the spinners without a toast, and the albums are not
        // reloaded.
        if (response == null || "".equals(response)) {
            fragment.refreshContainer.refreshComplete();
            fragment.loadingDialog.cancel();
        } else {
            try {
                code = new JSONObject(response).getString("code");
                if ("SUCCESS".equals(code)) {
                    StylePriceBean bean = com.alibaba.fastjson.JSONObject.parseObject(response, StylePriceBean.class);
                    // Both lists are cleared first, so repeated refreshes do not pile up duplicate
                    // options or extra first entries.
                    fragment.priceItems.clear();
                    fragment.styleItems.clear();
                    // First entry of each filter list means "no restriction"
                    fragment.styleItems.add(0, new StylePriceBean.DataEntity.StylesEntity("不限", 0));
                    fragment.priceItems.add(0, new StylePriceBean.DataEntity.PricesEntity(0, "不限", "不限"));
                    // Server entries follow the inserted one. With two server prices, priceItems
                    // holds three items and popup row 1 is the first server price.
                    fragment.priceItems.addAll(bean.getData().getPrices());
                    fragment.styleItems.addAll(bean.getData().getStyles());
                    // Refresh and dialog are not closed on this path; AlbumListCallback closes
                    // them when the album request ends.
                    fragment.loadAlbumList();
                } else {
                    fragment.refreshContainer.refreshComplete();
                    fragment.loadingDialog.cancel();
                    String message = new JSONObject(response).getString("msg");
                    // The server's msg is shown as a toast.
                    Toast.makeText(BaseApp.getInstance(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                fragment.refreshContainer.refreshComplete();
                fragment.loadingDialog.cancel();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        fragment.refreshContainer.refreshComplete();
        fragment.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        parseStylePrices(response);
    }

}
