/*
 * Shows an experience-zone screen with a banner image, a pull-to-refresh container and a booking
 * form of phone, name and address. initViews configures the views and image options, loadData
 * requests the banner list with a callback that receives this fragment, and the reservation click
 * validates the form, stores the three values in fields and then posts them as JSON through
 * submitReservation. Validation stops at the first failing check with a toast, so a request is
 * sent only when every check passes.
 */
package com.peltania.peltania.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.bean.ReservationPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.dialog.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_experience_zone)
public class ExperienceZoneFragment extends BaseFragment {
    @App
    BaseApp app;
    @ViewById(R.id.experience_zone)
    LinearLayout experienceZoneLayout;
    @ViewById(R.id.experience_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    @ViewById(R.id.experience_img)
    ImageView experienceImg;
    @ViewById(R.id.experience_zone_phone)//电话
    EditText phoneInput;
    @ViewById(R.id.experience_zone_name)//称呼
    EditText nameInput;
    @ViewById(R.id.experience_zone_address)//地址
    EditText addressInput;
    /**
     * Created in initViews and shown in submitReservation, so a reservation cannot be submitted
     * before initViews has run.
     */
    protected Dialog loadingDialog;
    DisplayImageOptions imageOptions;

    /**
     * Written by onClick just before submitReservation reads them; they hold the last values that
     * passed validation.
     */
    private String name;
    private String address;
    private String phone;

    BannerBean banner;

    @Override
    public void initViews() {
        super.initViews();

        experienceImg.setFocusable(true);

        KeyboardUtils.bindHideKeyboard(experienceZoneLayout,getActivity());
        loadingDialog = SessionManager.createLoadingDialog(getActivity());

        // Images are cached in memory and on disk, and the same loading9 placeholder is shown
        // while loading, for an empty URI and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.loading9)
                .showImageForEmptyUri(R.mipmap.loading9)
                .showImageOnFail(R.mipmap.loading9)
                .build();

        //按比例设置图片大小
        AppInfo.adjustViewSize(app,experienceImg,376d / 500, 0);

        // The refresh handler is given this fragment, so it can act on the fragment when the user
        // pulls down.
        refreshContainer.setPtrHandler(new ExperienceZoneRefreshHandler(this));
    }

    @Override
    public void loadData() {
        super.loadData();

        // The banner callback receives this fragment, so the response can reach its views and
        // fields.
        OkHttpUtils.get()
                .url("http://www.homedeco.example/swallow/product/banner/list/11/1")
                .build()
                .execute(new ExperienceZoneBannerCallback(this));
    }

    @Click({
        R.id.experience_zone_reservation
    })
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.experience_zone_reservation://预约体验中心
                    phone = phoneInput.getText().toString(); //电话
                    name = nameInput.getText().toString();   //称呼
                    address = addressInput.getText().toString(); //地址
                    // Only exactly empty text counts as missing; a string of spaces passes this
                    // check.
                    if ("".equals(phone)) {
                        Toast.makeText(getActivity(), R.string.null_phone, Toast.LENGTH_LONG).show();
                        break;
                    }
                    if (!AppInfo.isValidPhone(phone)) {
                        Toast.makeText(getActivity(), R.string.real_phone, Toast.LENGTH_LONG).show();
                        break;
                    }
                    if ("".equals(name)) {
                        Toast.makeText(getActivity(), R.string.null_name, Toast.LENGTH_LONG).show();
                        break;
                    }
                    // A name of 40 characters passes; 41 is rejected.
                    if(name.length() > 40){
                        Toast.makeText(getActivity(), "姓名不能超过20个字符", Toast.LENGTH_LONG).show();
                        break;
                    }
                    if ("".equals(address)) {
                        Toast.makeText(getActivity(), R.string.null_place, Toast.LENGTH_LONG).show();
                        break;
                    }
                    submitReservation();    //预约上传中
                    break;
        }
    }

    private void submitReservation() {       //适用于提交的字符串
        // fastjson turns the bean into the body string for the POST; the first constructor
        // argument is passed as 20 unchanged.
        String data = JSON.toJSONString(new ReservationPBean(20, phone, address, name));
        // The dialog is shown before the request starts; the callback receives this fragment so it
        // can reach it when the reply arrives.
        loadingDialog.show();
        OkHttpUtils.postString().url("https://www.homedeco.example/swallow/booking/order")
                .content(data).build().execute(new ExperienceZoneReservationCallback(this));
    }
}
