/*
 * Rebuilds the 699 meal room pages from the fitment reply. It ends the pull-to-refresh, refills
 * roomEntries from the parsed FitmentPicDetail, and refreshes the current room's material list and
 * the pager. It then recreates one radio button per room and checks the first. Non-success codes
 * toast "msg"; bad JSON and network errors toast error strings.
 */
package com.peltania.peltania.fragment;

import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.Toast;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class Meal699FitmentCallback extends StringCallback {
    final Meal699Fragment fragment;

    Meal699FitmentCallback(Meal699Fragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        this.fragment.refreshContainer.refreshComplete();
        if (response != null && !"".equals(response)) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("code");
                if ("SUCCESS".equals(status)) {
                    this.fragment.pageDetail = com.alibaba.fastjson.JSONObject.parseObject(response, FitmentPicDetail.class);
                    // The list is refilled in place, so an adapter holding this same list object
                    // sees the new rooms once notified.
                    this.fragment.roomEntries.clear();
                    this.fragment.roomEntries.addAll(this.fragment.pageDetail.getData());
                    // With zero rooms, the material list and its adapter keep their previous
                    // contents.
                    if (this.fragment.roomEntries.size() > 0) {
                        this.fragment.materialList.clear();
                        // currentPage may lie past the new data (fewer rooms): the last room is used then.
                        this.fragment.materialList.addAll(this.fragment.pageDetail.getData().get(Math.min(this.fragment.currentPage, this.fragment.roomEntries.size() - 1)).getMaterialList());
                        this.fragment.materialAdapter.notifyDataSetChanged();
                    }
                    this.fragment.pagerAdapter.notifyDataSetChanged();
                    // Old buttons are dropped from both the list and the group before new ones are
                    // added, so repeated refreshes do not pile up buttons.
                    this.fragment.radioButtons.clear();
                    this.fragment.radioGroup.removeAllViews();
                    this.fragment.radioGroup.clearCheck();
                    for (int i = 0; i < this.fragment.roomEntries.size(); i++) {
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(this.fragment.app).inflate(R.layout.item_home_space_radiobutton, null);
                        // The padding is 20 pixels on the left and right only.
                        radioButton.setPadding(20, 0, 20, 0);
                        radioButton.setText(this.fragment.roomEntries.get(i).getRoomLocation());
                        // Each button's id equals its room index, so the third room gets id 2 and
                        // a checked id can serve directly as an index into roomEntries.
                        radioButton.setId(i);
                        this.fragment.radioButtons.add(radioButton);
                        this.fragment.radioGroup.addView(radioButton);
                    }
                    if (this.fragment.radioButtons.size() != 0) {
                        // The first room's button is checked after every refresh, whatever
                        // currentPage holds.
                        this.fragment.radioButtons.get(0).setChecked(true);
                    }
                } else {
                    Toast.makeText(this.fragment.app, json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.app, R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception e) {
        this.fragment.refreshContainer.refreshComplete();
        Toast.makeText(this.fragment.app, R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
