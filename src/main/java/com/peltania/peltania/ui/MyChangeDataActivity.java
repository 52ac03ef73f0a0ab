/*
 * Edits one profile value and posts the change to the server. afterInject takes the current value,
 * title and a numeric tag from the Intent, and setupViews prefills the field and sets its length
 * limit and input type from the tag. The save click compares and validates the input, builds a
 * UserModifyPBean whose shape depends on the same tag, serializes it with fastjson and posts it
 * with the session id, leaving the reply to ChangeDataCallback. Both switches must agree on what
 * each tag means.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserModifyPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_amend_name)
public class MyChangeDataActivity extends BaseActivity implements TitleBarListener {
    //标题
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.amend_data_layout)
    LinearLayout layout;
    //编辑数据
    @ViewById(R.id.name)
    EditText nameEdit;

    //app数据
    @App
    BaseApp app;

    //标题
    private String title;
    //原始数据
    private String originalValue;
    //更改数据
    private String newValue;
    //类型
    private int type;

    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        originalValue = intent.getStringExtra("name");
        title = intent.getStringExtra("title");
        // The tag defaults to 0, which matches no case in either switch.
        type = intent.getIntExtra("tag",0);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        KeyboardUtils.bindHideKeyboard(layout, this);
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        nameEdit.setText(originalValue);
        // Puts the cursor after the prefilled text; a 5-character value places it at index 5.
        nameEdit.setSelection(originalValue.length());
        // Tags 1 and 2 allow 40 characters, tag 3 allows 100, and tag 4 switches to a numeric
        // keyboard with an 11-character cap; setFilters replaces any filters already on the field.
        switch(type){
            case 1:
            case 2:
                nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                break;
            case 3:
                nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 4:
                nameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            default:
                break;
        }
    }

    @Click(R.id.save)
    public void onClick(View v) {
        newValue = nameEdit.getText().toString();
        // An unchanged value is reported and the screen closes with no request. Because this check
        // runs first, an empty original left empty also just closes.
        if(originalValue.equals(newValue)){
            Toast.makeText(MyChangeDataActivity.this,"未修改",Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        if(newValue.length() == 0){
            Toast.makeText(MyChangeDataActivity.this,"内容输入不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        UserModifyPBean bean = null;
        // The constructor differs per tag; tags 3 and 4 also copy the real name or sex from
        // app.userQuery, so that data must be loaded before saving.
        switch (type){
            case 1:
                bean = new UserModifyPBean(app.userId,null,newValue,20);
                break;
            case 2:
                bean = new UserModifyPBean(app.userId,newValue,20);
                break;
            case 3:
                bean = new UserModifyPBean(app.userId,null,app.userQuery.getData().getRealName(),newValue,20);
                break;
            case 4:
                // Phone validity is checked only here, on top of the numeric input and
                // 11-character cap set in setupViews.
                if (!AppInfo.isValidPhone(newValue)) {
                    Toast.makeText(MyChangeDataActivity.this, R.string.real_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                bean = new UserModifyPBean(app.userId,null,app.userQuery.getData().getSex(),newValue,20);
                break;
            default:
                break;
        }
        String json = JSON.toJSONString(bean);
        // Shown just before posting; nothing in this class dismisses it.
        loadingDialog.show();
        OkHttpUtils.postString().url("https://www.service.example/swallow/user/info/modify?sid="+app.sid).content(json).build().execute(new ChangeDataCallback(this));
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title-bar icon leaves the screen, and it discards the edit without saving.
        switch (v.getId()){
            //返回按钮事件
            case R.id.titlebar_left:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

}
