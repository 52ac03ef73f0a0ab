/*
 * Handles the reply to the profile-modify request sent by HeadIconActivity.modifyHeadIcon, the
 * last step of the avatar change. It always cancels the loading dialog first. On code SUCCESS it
 * toasts and leaves the screen; on err.sid.check.fail it expires the session; for any other code
 * it shows the server's msg.
 */
package com.peltania.peltania.imagepicker;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyInfoCallback  extends StringCallback{
    final HeadIconActivity activity;

    ModifyInfoCallback(HeadIconActivity activity) {
        this.activity=activity;
    }

    public void handleResponse(String result){
        activity.loadingDialog.cancel();
        // A null or empty reply only closes the dialog and shows no message.
        if(result != null && !"".equals(result)){
            JSONObject jsonObject;
            try{
                jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    if("SUCCESS".equals(code)){
                        Toast.makeText(BaseApp.getInstance(), "头像修改成功", Toast.LENGTH_SHORT).show();
                        // Leaves with the RESULT_OK and resUrl that UploadHeadCallback set
                        // earlier.
                        activity.onBackPressed();
                    } else{
                        // Read before the session check, so a reply without msg throws and ends in
                        // the exception toast even for the session-expiry code.
                        String msg=jsonObject.getString("msg");
                        if("err.sid.check.fail".equals(code)){
                            SessionManager.onSessionExpired();
                            Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                        } else{
                            Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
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
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response){
        handleResponse(response);
    }
}
