/*
 * Dialog button handler for Register2Activity. It opens DistrictChoiceActivity_ tagged "register",
 * then asks BaseApp to finish the most recently tracked activities.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.peltania.peltania.BaseApp;

class DistrictChoiceClickListener implements DialogInterface.OnClickListener{
    final Register2Activity activity;
    DistrictChoiceClickListener(Register2Activity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog,int which){
        Intent toChoiceActivity = new Intent(activity, DistrictChoiceActivity_.class);
        toChoiceActivity.putExtra("tag","register");
        activity.startActivity(toChoiceActivity);
        // The last index is recomputed from size() on each call rather than cached, and the new
        // activity is started before either finish.
        if (BaseApp.getInstance().activities!=null){
            BaseApp.getInstance().finishActivity(BaseApp.getInstance().activities.size()-1);
            BaseApp.getInstance().finishActivity(BaseApp.getInstance().activities.size()-1);
        }
    }
}
