/*
 * Handles the reply to the upload-info request, the first step of the avatar change. A SUCCESS
 * reply is parsed again with fastjson into HeadUpLoadBean to get an upload token, a storage key
 * and a resource URL. The activity result is then set to RESULT_OK carrying resUrl, and the stored
 * PNG bytes are passed to uploadFile. Error codes and malformed JSON lead to the same toasts as in
 * ModifyInfoCallback.
 */
package com.peltania.peltania.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.bean.HeadUpLoadBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class UploadHeadCallback extends StringCallback{
    final HeadIconActivity activity;
    final byte[] imageBytes;
    
    UploadHeadCallback(HeadIconActivity activity, byte[] imageBytes) {
        this.activity=activity;
        this.imageBytes=imageBytes;
    }

    public void handleResponse(String result){
        // Closed before the storage upload, so no dialog shows while it runs; modifyHeadIcon shows
        // it again afterwards.
        activity.loadingDialog.cancel();
        if(result != null && !"".equals(result)){
            JSONObject jsonObject;
            try{
                jsonObject=new JSONObject(result);
                if("SUCCESS".equals(jsonObject.getString("code"))){
                    // Parsed twice: org.json reads the code, and fastjson maps the typed data
                    // fields.
                    HeadUpLoadBean headUpLoad=com.alibaba.fastjson.JSONObject.parseObject(result, HeadUpLoadBean.class);
                    // When data is null, the chain stops silently: the dialog is already closed
                    // and no toast is shown.
                    if(headUpLoad.getData() != null){
                        String token = headUpLoad.getData().getToken();
                        String key = headUpLoad.getData().getKey();
                        String resUrl = headUpLoad.getData().getResUrl();
                        Intent intent = new Intent();
                        intent.putExtra("resUrl", resUrl);
                        // Set before the upload starts; UploadCompleteHandler overwrites it with
                        // RESULT_CANCELED if the storage upload fails.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.uploadFile(token, key, resUrl,imageBytes);
                    }
                } else{
                    String msg = jsonObject.getString("msg");
                    // The session-expiry code gets a fixed timeout message instead of the server's
                    // msg.
                    if("err.sid.check.fail".equals(jsonObject.getString("code"))){
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out,Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseApp.getInstance(), msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e){
        // Network failures end the chain here; no activity result is set, and the screen stays
        // open.
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response){
        handleResponse(response);
    }
}
