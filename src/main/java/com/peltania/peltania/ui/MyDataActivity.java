/*
 * Shows the signed-in user's profile and sends each row tap to a screen that edits that row.
 * setupViews sets up the title bar and the avatar image options. afterViewsReady posts a profile
 * query built from the user id and session id and hands the reply to MyDataCallback. onResume
 * repeats that query every time the screen comes back, so values changed on the screens opened
 * from onClick are requested again on return. The view fields have package visibility because
 * MyDataActivity_ assigns them before any of these methods use them.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserQueryPBean;
import com.peltania.peltania.imagepicker.HeadIconActivity_;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_data)
public class MyDataActivity extends BaseActivity implements TitleBarListener{

    @App BaseApp app;

    @ViewById(R.id.commond_titlebar) TitleBarView titleBar;
    @ViewById(R.id.head_icon)
    ImageView headIcon;
    @ViewById(R.id.name_tv)
    TextView nameView;
    @ViewById(R.id.nickname_tv)
    TextView nicknameView;
    @ViewById(R.id.sex_tv)
    TextView sexView;
    @ViewById(R.id.address1_tv)
    TextView address1View;
    @ViewById(R.id.address2_tv)
    TextView address2View;
    @ViewById(R.id.phone1_tv)
    TextView phone1View;

    /**
     * Avatar address sent to HeadIconActivity_ as the "resUrl" extra when the avatar row is
     * tapped.
     */
    String headIconUrl;

    /**
     * Avatar display options built in setupViews: images are cached in memory and on disk, and the
     * default avatar shows while loading, for an empty address and on failure.
     */
    DisplayImageOptions displayOptions;

    @Override
    public void setupViews() {
        super.setupViews();
        // Taps on the left title icon come back through onTitleBarListener once this activity is
        // registered on the next line.
        titleBar.showTitleWithIcons("个人资料", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                showImageOnLoading(R.mipmap.default_avatar).
                showImageForEmptyUri(R.mipmap.default_avatar).
                showImageOnFail(R.mipmap.default_avatar).build();
    }


    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // The body pairs the user id with the constant 20, while the session id goes in the query
        // string; MyDataCallback receives both the reply and this activity.
        String body = JSON.toJSONString(new UserQueryPBean(BaseApp.getInstance().userId, 20));
        // The loading dialog is shown before the request so it covers the round trip; nothing in
        // this method closes it.
        loadingDialog.show();
        OkHttpUtils.postString().
                url("https://api.service.example/swallow/user/info/find?sid=" + app.sid).
                content(body).
                build().
                execute(new MyDataCallback(this));
    }

    @Click({R.id.head_icon_layout,
            R.id.name_layout,
            R.id.nickname_layout,
            R.id.sex_layout,
            R.id.address1_layout,
            R.id.address2_layout,
            R.id.phone1_layout,
            R.id.phone2_layout,
            R.id.amend_password_layout})
    public void onClick(View v){
        Intent intent;
        // Each editable text row opens MyChangeDataActivity_ with the current text as "name", a
        // title, and a tag that tells the editor which field it is: 1 name, 2 nickname, 3 detailed
        // address, 4 backup phone.
        switch (v.getId()) {
            case R.id.head_icon_layout:
                intent = new Intent();
                intent.setClass(MyDataActivity.this, HeadIconActivity_.class);
                intent.putExtra("resUrl", headIconUrl);
                startActivity(intent);
                break;
            case R.id.name_layout:
                intent = new Intent(MyDataActivity.this, MyChangeDataActivity_.class);
                intent.putExtra("name",this.nameView.getText());
                intent.putExtra("tag",1);
                intent.putExtra("title","修改姓名");
                startActivity(intent);
                break;
            case R.id.nickname_layout:
                intent = new Intent(MyDataActivity.this, MyChangeDataActivity_.class);
                intent.putExtra("name",this.nicknameView.getText());
                intent.putExtra("tag",2);
                intent.putExtra("title","修改昵称");
                startActivity(intent);
                break;
            case R.id.sex_layout:
                showSexDialog();
                break;
            // The first address row opens DistrictChoiceActivity_ with the string tag "data"
            // rather than the text editor.
            case R.id.address1_layout:
                intent = new Intent(MyDataActivity.this, DistrictChoiceActivity_.class);
                intent.putExtra("tag","data");
                startActivity(intent);
                break;
            case R.id.address2_layout:
                intent = new Intent(MyDataActivity.this, MyChangeDataActivity_.class);
                intent.putExtra("name",this.address2View.getText());
                intent.putExtra("tag",3);
                intent.putExtra("title","修改详细地址");
                startActivity(intent);
                break;
            case R.id.phone1_layout:
                intent = new Intent(MyDataActivity.this, MyChangeDataActivity_.class);
                intent.putExtra("name",this.phone1View.getText());
                intent.putExtra("tag",4);
                intent.putExtra("title","修改备用号码");
                startActivity(intent);
                break;
            case R.id.amend_password_layout:
                startActivity(new Intent(MyDataActivity.this,MyChangePasswordActivity_.class));
                break;
            // The second phone row only shows a toast saying the feature is not yet available.
            case R.id.phone2_layout:
                Toast.makeText(MyDataActivity.this, "亲，暂未开放此功能哦！", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    // Single-choice dialog preselected with the currently shown sex
    private void showSexDialog(){
        // Index 0 is 女 and index 1 is 男. Only an exact "男" selects 1, so any other shown text,
        // including empty text, preselects 0; the starting value of 1 is always overwritten.
        // MyDataChoiceListener gets the same array, so a chosen index refers to these labels.
        final String[] items =new String[]{"女","男"};
        int selectedIndex = 1;
        if("男".equals(sexView.getText().toString())){
            selectedIndex = 1;
        }else{
            selectedIndex = 0;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(MyDataActivity.this).
                setTitle("性别").setSingleChoiceItems(items, selectedIndex, new MyDataChoiceListener(this, items));
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the query here means every return to this screen fetches the profile again,
        // including the first resume after creation.
        afterViewsReady();
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                // Calls the inherited back handling directly; this class does not override
                // onBackPressed, so the effect is the same.
                super.onBackPressed();
                break;
        }
    }
}
