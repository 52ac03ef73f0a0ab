/*
 * Completion handler for the Qiniu storage upload started by HeadIconActivity.uploadFile. On
 * success it runs the final step, modifyHeadIcon, with the resource URL it was built with. On
 * failure it sets RESULT_CANCELED and shows a network error toast.
 */
package com.peltania.peltania.imagepicker;

import android.app.Activity;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompleteHandler  implements UpCompletionHandler{
    final HeadIconActivity activity;
    final String resultUrl;
    UploadCompleteHandler(HeadIconActivity activity, String resultUrl) {
        this.activity=activity;
        this.resultUrl=resultUrl;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response){
        if (info.isOK()) {
            activity.modifyHeadIcon(resultUrl);
        } else {
            // Replaces the RESULT_OK that UploadHeadCallback set, so the caller does not receive
            // the new URL.
            activity.setResult(Activity.RESULT_CANCELED);
            Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
        }
    }
}
