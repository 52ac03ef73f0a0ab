/*
 * Parses the fitment picture response for Meal699Activity and rebuilds its room tabs and material
 * list from it. On "SUCCESS" the parsed rooms replace activity.dataEntities. The material list for
 * the remembered room index is reloaded, and both adapters are notified. One RadioButton per room
 * is then inflated into tabGroup, and the first one is checked. Null or empty responses only end
 * the refresh, other codes toast the server message, and bad JSON shows a generic hint.
 */
package com.peltania.peltania.ui;

import android.widget.RadioButton;
import android.widget.Toast;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FitmentPicCallback extends StringCallback {
    final Meal699Activity activity;

    FitmentPicCallback(Meal699Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.refreshContainer.refreshComplete();
        Toast.makeText(activity.app, R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(final String response) {
        parseFitmentResponse(response);
    }

    public void parseFitmentResponse(String response) {
        activity.refreshContainer.refreshComplete();
        // An empty body is skipped as well, since new JSONObject on an empty string would throw.
        if (response != null && !"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                if ("SUCCESS".equals(code)) {
                    activity.fitmentPic = com.alibaba.fastjson.JSON.parseObject(response, FitmentPicDetail.class);
                    // The list is cleared and refilled rather than reassigned, so adapters that
                    // hold this same list instance see the new rooms.
                    activity.dataEntities.clear();
                    activity.dataEntities.addAll(activity.fitmentPic.getData());
                    if (activity.dataEntities.size() > 0) {
                        activity.materialList.clear();
                        // The remembered index is clamped to the last room, so a shorter new list
                        // cannot be indexed out of range. For example, with currentIndex 3 and 2
                        // rooms, room 1's materials are shown.
                        activity.materialList.addAll(activity.fitmentPic.getData().get(Math.min(activity.currentIndex, activity.dataEntities.size() - 1)).getMaterialList());
                        activity.materialAdapter.notifyDataSetChanged();
                    }
                    // The pager is notified even when no rooms came back, so it drops pages built
                    // from the previous data.
                    activity.pagerAdapter.notifyDataSetChanged();
                    // Old buttons and tabs are removed before new ones are added; otherwise each
                    // refresh would append a duplicate row of tabs.
                    activity.radioButtons.clear();
                    activity.tabGroup.removeAllViews();
                    activity.tabGroup.clearCheck();
                    for (int i = 0; i < activity.dataEntities.size(); i++) {
                        final RadioButton radioButton = (RadioButton) activity.getLayoutInflater().inflate(
                                R.layout.item_home_space_radiobutton, null);
                        radioButton.setPadding(20, 0, 20, 0);
                        radioButton.setText(activity.dataEntities.get(i).getRoomLocation());
                        // The view id equals the room's position, so a checked id maps straight
                        // back to an index in dataEntities.
                        radioButton.setId(i);
                        activity.radioButtons.add(radioButton);
                        activity.tabGroup.addView(radioButton);
                    }
                    if (activity.radioButtons.size() != 0) {
                        // Checking the first tab selects room 0 after every reload. A
                        // checked-change listener on tabGroup, if set, is notified here.
                        activity.radioButtons.get(0).setChecked(true);
                    }
                } else {
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(activity.app, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity.app, R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
