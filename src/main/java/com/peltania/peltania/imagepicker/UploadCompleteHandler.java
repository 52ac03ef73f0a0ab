package com.peltania.peltania.imagepicker;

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
        activity.modifyHeadIcon(resultUrl);
    }
}
