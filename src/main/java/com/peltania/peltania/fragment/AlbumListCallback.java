/*
 * Handles the album-list HTTP reply for MealFragment. Each reply, whether empty, successful or
 * failed, first ends the pull-to-refresh and closes the loading dialog. A SUCCESS reply then
 * replaces the fragment's shared album list and tells its adapter to redraw.
 */
package com.peltania.peltania.fragment;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.HomeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumListCallback
    extends StringCallback
{

    final MealFragment fragment;

    AlbumListCallback(MealFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void parseAlbumList(String response) {
        String code;
        fragment.refreshContainer.refreshComplete();
        fragment.loadingDialog.cancel();
        // A null or empty reply only stops the spinners, and the list keeps its old contents.
        if (response != null&&!"".equals(response)) {
            try {
                // The status is read with org.json, so a missing code or msg key throws
                // JSONException and ends in the catch branch's toast.
                code = new JSONObject(response).getString("code");
                if ("SUCCESS".equals(code)) {
                    HomeBean bean = com.alibaba.fastjson.JSONObject.parseObject(response, HomeBean.class);
                    // Clearing and refilling in place keeps the same list object the adapter was
                    // built on, so notifyDataSetChanged picks up the new rows.
                    fragment.albumItems.clear();
                    fragment.albumItems.addAll(bean.getData());
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    String message = new JSONObject(response).getString("msg");
                    Toast.makeText(BaseApp.getInstance(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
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
        parseAlbumList(response);
    }

}
