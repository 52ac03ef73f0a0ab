/*
 * Fills DetailFitPicActivity from its detail reply. The loading dialog is closed first. A SUCCESS
 * reply is parsed into a FitmentPicDetail and its pictures are appended to activity.pics. The
 * header texts and the material list are then set from the first picture, and the adapters are
 * refreshed. A non-SUCCESS reply shows the server's msg, and a null or empty reply only closes the
 * dialog.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class DetailFitPicResponseCallback extends StringCallback {
    final DetailFitPicActivity activity;
    DetailFitPicResponseCallback(DetailFitPicActivity activity){
        this.activity = activity;
    }
    public void handleFitPicResponse(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    activity.detail = com.alibaba.fastjson.JSONObject.parseObject(response, FitmentPicDetail.class);
                    // addAll appends rather than replaces, so pictures from an earlier reply would
                    // stay ahead of these, and totalText would count both.
                    activity.pics.addAll(activity.detail.getData());
                    if (activity.pics.size()>0){
                        activity.positionText.setText(activity.pics.get(0).getRoomLocation());
                        activity.materialsPositionText.setText(activity.pics.get(0).getRoomLocation());
                        // The counter starts at 1 of pics.size(); for example, three pictures show
                        // "1" and "/3".
                        activity.accountText.setText("1");
                        activity.totalText.setText("/"+activity.pics.size());
                        // Materials come from the first picture of this reply's data, not from
                        // pics.get(0), and are also appended.
                        activity.materials.addAll(activity.detail.getData().get(0).getMaterialList());
                        activity.materialAdapter.notifyDataSetChanged();
                    }
                    // picAdapter is notified even when the list is empty, so the picture view
                    // redraws in every SUCCESS case.
                    activity.picAdapter.notifyDataSetChanged();
                }else{
                    String msg = jobj.getString("msg");
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(),R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(String response) {
        handleFitPicResponse(response);
    }
}
