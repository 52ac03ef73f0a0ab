/*
 * Collects contact and address details for a decoration order and posts them as JSON. afterInject
 * reads title, price, style and order id from the intent, and setupViews pre-fills phone, name,
 * address and region from the app's cached user data. Tapping the region text opens
 * DistrictChoiceActivity_ for a result, and onActivityResult stores the returned codes and names.
 * The submit button checks the fields in a fixed order, stops at the first failure with a toast,
 * then posts through OrderSubmitCallback. The region fields are shared state, so whichever of
 * pre-fill or the picker ran last decides what is sent.
 */
package com.peltania.peltania.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ApplyFitMessage;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 申请装修订单页面
 */
@EActivity(R.layout.activity_down_order1)
public class DownOrder1Activity extends BaseActivity implements TitleBarListener {

    @App
    BaseApp app;

    @ViewById
    TitleBarView titleBar;

    @ViewById(R.id.order_layout)
    LinearLayout orderLayout;

    @ViewById(R.id.order_meal_text)
    TextView mealText;

    /**
     * 手机号码
     */
    @ViewById(R.id.order_phone_text)
    EditText phoneText;

    @ViewById(R.id.order_name_text)
    EditText nameText;

    /**
     * 选择省市县（三级的方法）即选择区域
     */
    @ViewById(R.id.order_place_text)
    TextView placeText;

    /**
     * 详细地址
     */
    @ViewById(R.id.order_detailplace_text)
    EditText detailPlaceText;

    @ViewById(R.id.order_room_style_rgs)
    RadioGroup roomStyleGroup;

    private String title;
    private String price; //订单的价格
    private String style;

    private String userName;
    private String fullPlace;//省、市、区的拼接
    private String detailAddress;//详细地址
    private String phone; //手机号码
    /**
     * 装修的房屋类型
     */
    String roomType;

    /**
     * 省
     */
    private long provinceCode;
    /**
     * 市
     */
    private long cityCode;
    /**
     * 区
     */
    private long districtCode;

    /**
     * 省
     */
    private String provinceName;
    /**
     * 市
     */
    private String cityName;
    /**
     * 区
     */
    private String districtName;

    /**
     * Read with getIntExtra and widened to long. It is 0 when the intent carries no id.
     */
    private long orderId;

    /**
     * 地方选择界面返回
     */
    private final int districtRequestCode = 1435;
    private final int requestCodeB = 1436;


    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        price = intent.getStringExtra("price");
        style = intent.getStringExtra("style");
        orderId = intent.getIntExtra("id", 0);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        KeyboardUtils.bindHideKeyboard(orderLayout,this);
        titleBar.showTitleWithIcons("申请装修", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        phoneText.setText(app.phone);
        roomStyleGroup.setOnCheckedChangeListener(new OrderTypeCheckListener(this));
        // Each level is null-checked, so a missing cached user or field leaves the view empty
        // instead of throwing.
        if (app.userQuery != null && app.userQuery.getData() != null) {
            if (app.userQuery.getData().getRealName() != null) {
                nameText.setText(app.userQuery.getData().getRealName());
            }
            if (app.userQuery.getData().getAddress() != null) {
                detailPlaceText.setText(app.userQuery.getData().getAddress());
            }
            if (app.userQuery.getData().getProvinceName() != null) {
                provinceCode = app.userQuery.getData().getProvinceCode();
                cityCode = app.userQuery.getData().getCityCode();
                cityName = app.userQuery.getData().getCityName();
                districtName = app.userQuery.getData().getDistrictName();
                districtCode = app.userQuery.getData().getDistrictCode();
                provinceName = app.userQuery.getData().getProvinceName();
                // With no district name only the province and city are shown, as two names
                // separated by a space.
                if (districtName != null) {
                    placeText.setText(provinceName + " " + cityName + " " + districtName);
                } else {
                    placeText.setText(provinceName + " " + cityName);
                }
            }
        }
    }

    /**
     * requestCode:1435表示区域选择界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled result leaves the current region untouched. Missing codes come back as -1.
        if (resultCode == Activity.RESULT_OK) {
            String address = null;
            switch (requestCode) {
                // The address string is shown as is. The six region fields are overwritten
                // together, so the codes and names always come from the same pick.
                case districtRequestCode:
                    address = data.getStringExtra("address");
                    placeText.setText(address);
                    provinceCode = data.getLongExtra("provinceCode", -1);
                    cityCode = data.getLongExtra("cityCode", -1);
                    districtCode = data.getLongExtra("districtCode", -1);
                    provinceName = data.getStringExtra("provinceName");
                    cityName = data.getStringExtra("cityName");
                    districtName = data.getStringExtra("districtName");
                    break;
                default:
                    break;
            }
        }
    }

    @Click({R.id.order_place_text, R.id.register2_next})
    public void onClick(View v) {
        // Field values and fullPlace are refreshed on every click, including the region tap, so
        // the submit path always reads the current text.
        phone = phoneText.getText().toString();
        userName = nameText.getText().toString();
        detailAddress = detailPlaceText.getText().toString();//详细地址
        // Without a district, the city code stands in for the district code. For example,
        // provinceName A and cityName B give fullPlace "A,B".
        if (districtName == null) {
            fullPlace = provinceName + "," + cityName;
            districtCode = cityCode;
        } else {
            fullPlace = provinceName + "," + cityName + "," +districtName;
        }

        switch (v.getId()) {
            //处理选择地区
            case R.id.order_place_text:
                Intent intent = new Intent(this, DistrictChoiceActivity_.class);
                startActivityForResult(intent, districtRequestCode);
                break;
            //处理下一步（数据提交）
            case R.id.register2_next:
                // Each failed check shows a toast and breaks out of the switch, so nothing after
                // it runs and no request is sent.
                if ("".equals(phone)) {
                    Toast.makeText(this, R.string.null_phone, Toast.LENGTH_LONG).show();
                    break;
                }
                if (!AppInfo.isValidPhone(phone)) {
                    Toast.makeText(this, R.string.real_phone, Toast.LENGTH_LONG).show();
                    break;
                }
                if ("".equals(userName)) {
                    Toast.makeText(this, R.string.null_name, Toast.LENGTH_LONG).show();
                    break;
                } else if (userName.length() > 40) {
                    Toast.makeText(this, "姓名不能超过20个字符", Toast.LENGTH_LONG).show();
                    break;
                }
                // Only the province name is checked. It is null unless pre-fill or the picker set
                // it.
                if (provinceName == null) {
                    Toast.makeText(this, R.string.null_place, Toast.LENGTH_LONG).show();
                    break;
                }
                if ("".equals(detailAddress)) {
                    Toast.makeText(this, R.string.null_address, Toast.LENGTH_LONG).show();
                    break;
                } else if (detailAddress.length() > 200) {
                    Toast.makeText(this, "详细地址不能超过100个字符", Toast.LENGTH_LONG).show();
                    break;
                }
                if (roomType == null) {
                    Toast.makeText(this, "请选择您装修房的房源类型", Toast.LENGTH_LONG).show();
                    break;
                }
                // The two zero values and the constants 1 and 20 are passed as given. The codes
                // and fullPlace come from the region fields set above.
                ApplyFitMessage applyMessage = new ApplyFitMessage(app.userId, orderId, Long.parseLong("0"), 1, roomType, Long.parseLong("0"), provinceCode, cityCode,districtCode, phone, fullPlace, 20, detailAddress, userName);
                String content = JSON.toJSONString(applyMessage);
                // The dialog is shown before the asynchronous post, and the method returns without
                // waiting for the reply.
                loadingDialog.show();
                OkHttpUtils.postString().url("https://www.decor.example/swallow/user/order/add?sid=" + app.sid).content(content).build()
                        .execute(new OrderSubmitCallback(DownOrder1Activity.this));
                break;
        }
    }


    @Override
    public void onTitleBarListener(View view) {
        // Only the left title button is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.titlebar_left:
                super.onBackPressed();
                break;
        }
    }

}
