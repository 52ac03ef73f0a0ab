/*
 * Hosts the four main tabs. afterInject builds the home, 699 meal, experience and me fragments in
 * tab order and reads the launch extras. setupViews hands the fragments and the radio group to a
 * FragmentSwitcher, logs in again from saved preferences or opens the start screen, may open a web
 * page named in the extras, and checks for updates. onTabChanged changes the title bar to match
 * the selected tab index, and two back presses within three seconds end the app.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.LoginPBean;
import com.peltania.peltania.bean.UserQueryPBean;
import com.peltania.peltania.fragment.ExperienceZoneFragment_;
import com.peltania.peltania.fragment.FragmentMarker;
import com.peltania.peltania.fragment.HomeFragment_;
import com.peltania.peltania.fragment.MeFragment_;
import com.peltania.peltania.fragment.Meal699Fragment_;
import com.peltania.peltania.dialog.AppUpdateChecker;
import com.peltania.peltania.dialog.FragmentSwitcher;
import com.peltania.peltania.dialog.OnTabCheckedListener;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements OnTabCheckedListener, FragmentMarker,TitleBarListener {
    @ViewById(R.id.commond_titlebar)
    TitleBarView titleBar;
    @ViewById(R.id.main_rgs)
    RadioGroup tabGroup;
    @App
    BaseApp app;

    /**
     * These indices must match the order in which afterInject adds the fragments.
     */
    private final int homeTabIndex = 0;
    private final int meal699TabIndex = 1;
    private final int experienceTabIndex = 2;
    private final int meTabIndex = 3;
    /**
     * The initial tab given to FragmentSwitcher; nothing in this class assigns it, so it stays 0,
     * the home tab.
     */
    private int selectedTab;

    private String actionTag;
    private String url;
    private String title;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    private boolean firstLaunch;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void onTabChanged(RadioGroup radioGroup, int checkedId, int index) {

        // Switches on the tab index, not the view id; an index outside 0 to 3 leaves the title bar
        // as it is.
        switch (index) {
            case homeTabIndex:
                // A null or empty city on the app falls back to a fixed default city name.
                if (app.city != null && !"".equals(app.city)) {
                    titleBar.showLogoWithLocation("", "", app.city);
                } else {
                    titleBar.showLogoWithLocation("", "", "深圳");
                }
                break;
            case meal699TabIndex:
                titleBar.showTitle("699品质精装套餐");
                break;
            case experienceTabIndex:
                titleBar.showTitle(getResources().getString(R.string.widget_footer_experience_str));
                break;
            case meTabIndex:
                titleBar.showTitleOnly(getResources().getString(R.string.widget_footer_me_str));
                break;
            default:
                break;
        }
    }
    public void login(String phone,String pwdMd5){
        // Builds the body from the phone, the constant 20 and the password hash; LoginCallback
        // handles the response for this activity.
        String json= JSON.toJSONString(new LoginPBean(phone, 20, pwdMd5));
        OkHttpUtils.postString().url("https://www.decor.example/swallow/login").content(json)
                .build().execute(new LoginCallback(MainActivity.this));
    }

    @Override
    public void afterInject() {
        super.afterInject();
        fragments.add(new HomeFragment_());
        fragments.add(new Meal699Fragment_());
        fragments.add(new ExperienceZoneFragment_());
        fragments.add(new MeFragment_());
        // Missing extras give null strings and false for isFirst; setupViews checks url for null
        // before using it.
        Intent intent=this.getIntent();
        actionTag=intent.getStringExtra("actionTag");
        url=intent.getStringExtra("url");
        title=intent.getStringExtra("title");
        firstLaunch=intent.getBooleanExtra("isFirst",false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.fragment_container, tabGroup, this,selectedTab);

        titleBar.setTitleBarListener(this);
        // The stored credentials default to empty strings when the preferences lack them.
        if (SessionManager.isLoggedIn()){
            login(app.prefs.getString("phone",""),app.prefs.getString("pwdMd5",""));
        }else {
            startActivity(new Intent(MainActivity.this,StartActivity_.class));
        }
        // Opens the page only when actionTag holds the literal value "actionTag" and url is
        // non-empty; title may still be null.
        if ("actionTag".equals(actionTag)&&url!=null&&!"".equals(url)){
            Intent intent=new Intent(app, WebViewActivity_.class);
            intent.putExtra("url",url);
            intent.putExtra("title", title);
            startActivity(intent);
        }
        new AppUpdateChecker(this, 1).checkVersion();
    }
    public void fetchUserInfo() {
        // Sends the app's userId in the JSON body and the session id as the sid query parameter.
        String json= JSON.toJSONString(new UserQueryPBean(BaseApp.getInstance().userId, 20));
        OkHttpUtils.postString().url("https://www.decor.example/swallow/user/info/find?sid=" + BaseApp.getInstance().sid).content(json)
                .build()
                .execute(new UserQueryCallback(MainActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Example: a press at t=10000 ms records the time; one at 12000 ms, 2000 ms later, exits,
        // while one at 14000 ms, 4000 ms later, shows the toast again.
        if(System.currentTimeMillis() - lastBackPressTime > 3000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Finishes every tracked activity and stops the heartbeat service before the process
            // is ended.
            BaseApp.getInstance().finishAll();
            stopService(new Intent(app.heartBeatIntent));
            System.exit(1);
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }


}
