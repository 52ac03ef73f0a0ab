/*
 * Shows one order's details, requested by the order number passed in the starting intent.
 * afterInject stores that number, and setupViews hides the content and installs a pull-to-refresh
 * handler. onResume shows the loading dialog and calls afterViewsReady, which posts the query and
 * hands the reply to OrderDetailCallback. The fill methods and updateButtonVisibility read
 * orderInfo, designInfo and constructInfo, so these must be set before those methods run; they
 * choose each section's visibility by comparing the order status with the status fields. onClick
 * handles copying the number, paying the deposit, viewing progress or drawings, and calling the
 * people on the order.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.MeasureResultBean;
import com.peltania.peltania.bean.MyOrderDetailPost;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_myorder_detail)
public class MyOrderDetailActivity extends BaseActivity implements TitleBarListener {

    @App
    BaseApp app;

    @ViewById(R.id.commond_titlebar)
    TitleBarView titleBar;
    @ViewById(R.id.order_detail_content)
    LinearLayout detailContent;
    @ViewById(R.id.myorder_detail_refresh_container)
    PtrClassicFrameLayout refreshContainer;

    @ViewById(R.id.icon_statusDesc)
    ImageView statusIcon;
    @ViewById(R.id.tv_statusDesc)
    TextView statusDescView;
    @ViewById(R.id.tv_orderNo)
    TextView orderNoView;
    @ViewById(R.id.tv_createTime)
    TextView createTimeView;
    @ViewById(R.id.tv_beginDate)
    TextView beginDateView;
    @ViewById(R.id.tv_areaDesc)
    TextView areaDescView;
    @ViewById(R.id.iv_imageview)
    ImageView roomImageView;
    @ViewById(R.id.tv_constact)
    TextView contactView;
    @ViewById(R.id.tv_phone)
    TextView phoneView;
    @ViewById(R.id.tv_roomNewOld)
    TextView roomNewOldView;

    @ViewById(R.id.project_member_layout)
    LinearLayout projectMemberLayout;
    @ViewById(R.id.tv_designname)
    TextView designNameView;
    @ViewById(R.id.tv_designteacherphone)
    TextView designPhoneView;
    @ViewById(R.id.tv_captainName)
    TextView captainNameView;
    @ViewById(R.id.tv_captainPhone)
    TextView captainPhoneView;
    @ViewById(R.id.tv_superName)
    TextView superNameView;
    @ViewById(R.id.tv_superPhone)
    TextView superPhoneView;

    @ViewById(R.id.pay_result)
    LinearLayout payResultLayout;
    @ViewById(R.id.measure_fee_tv)
    TextView measureFeeView;
    @ViewById(R.id.measure_fee_state_tv)
    TextView measureFeeStateView;
    @ViewById(R.id.total_fee_tv)
    TextView totalFeeView;

    @ViewById(R.id.order_message_end)
    LinearLayout orderMessageEnd;
    @ViewById(R.id.measure_fee_btn)
    TextView measureFeeBtn;
    @ViewById(R.id.look_contract_btn)
    TextView lookContractBtn;
    @ViewById(R.id.bt_fitprogress)
    TextView fitProgressBtn;

    @ViewById(R.id.design_layout)
    LinearLayout designLayout;
    @ViewById(R.id.fitmentarea)
    TextView fitmentArea;
    @ViewById(R.id.tv_housetype)
    TextView houseType;
    @ViewById(R.id.signImgUrl)
    ImageView signImage;
    @ViewById(R.id.signImgUrl_total)
    TextView signTotal;

    // Order status codes compared against the order's status
    private int statusCreated = 1;
    /**
     * The checks use numeric order, not only equality: every value from 2 up to 101 counts as past
     * creation but not finished, so codes between 5 and 102 are handled like the in-progress
     * states.
     */
    private int statusDeposited = 2;
    private int statusMeasured = 3;
    private int statusDesigning = 4;
    private int statusConstructing = 5;
    private int statusFinished = 102;

    /**
     * Read from the "orderNo" extra in afterInject and used in the request and in the payment and
     * progress intents.
     */
    private String orderNo;
    /**
     * The order, construction and design parts of the reply. They have package visibility so other
     * classes in the package can assign them before the fill methods run. Design and construction
     * data may be null and are checked where they are used.
     */
    MeasureResultBean.DataEntity.OrderInfoEntity orderInfo;
    MeasureResultBean.DataEntity.ConstructEntity constructInfo;
    MeasureResultBean.DataEntity.DesignEntity designInfo;
    /**
     * Deposit label such as "500元", rebuilt each time fillDepositInfo shows the deposit.
     */
    private String depositText;
    private DisplayImageOptions displayOptions;

    /**
     * Uses the older android.text.ClipboardManager to store plain text. Surrounding whitespace is
     * trimmed first, and a null orderNo throws at trim.
     */
    public static void copyToClipboard(String orderNo, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(orderNo.trim());
    }

    final void fillOrderInfo(){
        statusDescView.setText(orderInfo.getStatusDesc());
        orderNoView.setText(orderInfo.getOrderNo());
        createTimeView.setText(orderInfo.getCreateTime());
        // A missing start time shows "待定" so the previous text is not left in place.
        if (orderInfo.getStartTime() != null){
            beginDateView.setText(orderInfo.getStartTime());
        }else{
            beginDateView.setText("待定");
        }

        contactView.setText(orderInfo.getContact());
        areaDescView.setText(orderInfo.getAddress());
        // The phone is wrapped in parentheses by string concatenation, so a null phone shows as
        // "(null)".
        phoneView.setText("(" + orderInfo.getPhone() + ")");

        roomNewOldView.setText(orderInfo.getRoomNewOld());
        // The room image uses displayOptions from setupViews, which shows the loading3 image while
        // loading, for an empty address and on failure.
        ImageLoader.getInstance().displayImage(orderInfo.getImgUrl(), roomImageView, displayOptions);
    }

    final void fillMemberInfo(){
        // The member block needs a status above 2 and non-null designInfo: status 3 with design
        // data shows it, and status 2 hides it whatever the data. When constructInfo is null, the
        // captain and super views keep whatever text they already had.
        if(orderInfo.getStatus() > statusDeposited && designInfo != null){
            projectMemberLayout.setVisibility(View.VISIBLE);
            designNameView.setText(designInfo.getName());
            if(designInfo.getPhone() != null){
                designPhoneView.setText("(" + designInfo.getPhone() + ")");
            }else{
                designPhoneView.setText("(暂无)");
            }

            if(constructInfo != null){
                if(constructInfo.getCaptainName() != null){
                    captainNameView.setText(constructInfo.getCaptainName());
                }else{
                    captainNameView.setText("暂无");
                }

                if(constructInfo.getCaptainPhone() != null){
                    captainPhoneView.setText("(" + constructInfo.getCaptainPhone() + ")");
                }else{
                    captainPhoneView.setText("(暂无)");
                }

                if(constructInfo.getSuperName() != null){
                    superNameView.setText(constructInfo.getSuperName());
                }else{
                    superNameView.setText("暂无");
                }


                if(constructInfo.getSuperPhone() != null){
                    superPhoneView.setText("(" + constructInfo.getSuperPhone() + ")");
                }else{
                    superPhoneView.setText("(暂无)");
                }
            }
        }else{
            projectMemberLayout.setVisibility(View.GONE);
        }
    }


    final void fillDepositInfo(){
        // Hidden when there is no deposit or the status is below 1. For example, a deposit of 500
        // at status 1 shows "定金：500元" marked 未支付; at status 2 or later it is marked 已支付.
        if((orderInfo.getDeposit() == 0) || orderInfo.getStatus() < statusCreated){
            payResultLayout.setVisibility(View.GONE);
        }else{
            payResultLayout.setVisibility(View.VISIBLE);
            depositText = orderInfo.getDeposit() + "元";
            measureFeeView.setText("定金：" + depositText);
            measureFeeStateView.setVisibility(View.VISIBLE);
            if(orderInfo.getStatus() <= statusCreated){
                measureFeeStateView.setText("未支付");
            }else{
                measureFeeStateView.setText("已支付");
            }
            // A total of 0 is treated as not yet signed and shows (暂无).
            if(orderInfo.getSignTotalPrice() != 0){
                totalFeeView.setText("施工签约总价：" + orderInfo.getSignTotalPrice() + "元");
            }else{
                totalFeeView.setText("施工签约总价：(暂无)");
            }
        }
    }

    final void fillDesignInfo(){
        // Design details need status 4 or later and non-null designInfo.
        if(orderInfo.getStatus() < statusDesigning || designInfo == null){
            designLayout.setVisibility(View.GONE);
        }else{
            designLayout.setVisibility(View.VISIBLE);
            // A zero area or a null room type shows 暂无.
            if(designInfo.getRoomArea() != 0){
                fitmentArea.setText(designInfo.getRoomArea() + "㎡");
            }else{
                fitmentArea.setText("暂无");
            }
            if(designInfo.getRoomType() != null){
                houseType.setText(designInfo.getRoomType());
            }else{
                houseType.setText("暂无");
            }
            // When drawings exist, the first one is shown as a thumbnail next to the count; three
            // URLs give "共3张". Otherwise the image is made unclickable, because the signImgUrl
            // branch of onClick passes the list on without checking it.
            if(designInfo.getScenelImgUrlList() != null && designInfo.getScenelImgUrlList().size() > 0){
                signImage.setClickable(true);
                ImageLoader.getInstance().displayImage(designInfo.getScenelImgUrlList().get(0), signImage, displayOptions);
                signTotal.setVisibility(View.VISIBLE);
                signTotal.setText("共" + designInfo.getScenelImgUrlList().size() + "张");
            }else{
                signImage.setClickable(false);
                signTotal.setVisibility(View.GONE);
            }
        }
    }

    final void updateButtonVisibility(){
        // Footer buttons by status: 1 shows only the deposit payment button, 2 to 101 hide the
        // footer, 102 and above show only the progress button, and anything below 1 also hides it.
        // Status 5, for example, hides the footer.
        if(orderInfo.getStatus() == statusCreated){
            orderMessageEnd.setVisibility(View.VISIBLE);
            measureFeeBtn.setVisibility(View.VISIBLE);
            lookContractBtn.setVisibility(View.GONE);
            fitProgressBtn.setVisibility(View.GONE);
        }else if(orderInfo.getStatus() >= statusDeposited && orderInfo.getStatus() < statusFinished) {
            orderMessageEnd.setVisibility(View.GONE);
        }else if(orderInfo.getStatus() >= statusFinished) {
            orderMessageEnd.setVisibility(View.VISIBLE);
            measureFeeBtn.setVisibility(View.GONE);
            lookContractBtn.setVisibility(View.GONE);
            fitProgressBtn.setVisibility(View.VISIBLE);
        }else{
            orderMessageEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterInject(){
        super.afterInject();
        // Read here so orderNo is set before setupViews and the first request.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("订单详情", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                showImageOnLoading(R.mipmap.loading3).
                showImageForEmptyUri(R.mipmap.loading3).
                showImageOnFail(R.mipmap.loading3).build();
        // The content and the action footer start hidden; updateButtonVisibility later decides
        // whether the footer shows.
        detailContent.setVisibility(View.GONE);
        orderMessageEnd.setVisibility(View.GONE);
        // Pull-to-refresh is handled by OrderDetailRefreshHandler, which is given this activity.
        refreshContainer.setPtrHandler(new OrderDetailRefreshHandler(this));
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The user id, order number and the constant 20 go in the JSON body. The session id, the
        // order number and comeFrom=20 also go in the query string. This method does not show the
        // loading dialog; onResume shows it before calling here.
        String bodyString = JSON.toJSONString(new MyOrderDetailPost(app.userId, orderNo, 20));
        OkHttpUtils.postString().
                url("https://api.service.example/swallow/user/order/info?sid=" + app.sid + "&orderNo=" + orderNo + "&comeFrom=" + 20).
                content(bodyString).
                build().
                execute(new OrderDetailCallback(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Click({R.id.tv_copy, R.id.measure_fee_btn, R.id.look_contract_btn, R.id.bt_fitprogress, R.id.signImgUrl, R.id.img_designteacherphone, R.id.img_captainPhone, R.id.img_superPhone})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_copy:
                copyToClipboard(orderNoView.getText().toString(), this);
                Toast.makeText(MyOrderDetailActivity.this,"已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            // Starts deposit payment with fee type 1, the deposit amount, the order number and the
            // user id; orderInfo must already be loaded.
            case R.id.measure_fee_btn://支付定金
                Intent payIntent = new Intent(this, PayPageActivity_.class);
                payIntent.putExtra("title", "支付定金");
                payIntent.putExtra("feeType", 1);
                payIntent.putExtra("payFee",orderInfo.getDeposit());
                payIntent.putExtra("orderNo",orderNo);
                payIntent.putExtra("userId",app.userId);
                startActivity(payIntent);
                break;
            case R.id.look_contract_btn://查看合同
                Toast.makeText(MyOrderDetailActivity.this, "开发中...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_fitprogress://查看进度
                // Viewing progress needs construction data, whose super id is passed as "id".
                if(constructInfo != null){
                    Intent intent = new Intent(this, ProgressActivity_.class);
                    intent.putExtra("title", "装饰进度");
                    intent.putExtra("id",constructInfo.getSuperId());
                    intent.putExtra("orderNo",orderNo);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyOrderDetailActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.signImgUrl://设计师的签约图纸
                // fillDesignInfo turns clicks off when there are no drawings. The cast assumes the
                // list is an ArrayList so it fits the string-list extra.
                Intent intent = new Intent(MyOrderDetailActivity.this,OrderDetailPicActivity_.class);
                intent.putStringArrayListExtra("urlList", (ArrayList<String>)designInfo.getScenelImgUrlList());
                startActivity(intent);
                break;
            case R.id.img_designteacherphone://设计老师的电话
                // Each phone icon checks both the owning object and its number, and shows 暂无号码
                // when either one is missing.
                if(designInfo != null && designInfo.getPhone() != null){
                    callPhone(designInfo.getPhone());
                }else{
                    Toast.makeText(MyOrderDetailActivity.this,"暂无号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_captainPhone://施工队长的电话
                if(constructInfo != null && constructInfo.getCaptainPhone() != null){
                    callPhone(constructInfo.getCaptainPhone());
                }else{
                    Toast.makeText(MyOrderDetailActivity.this,"暂无号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_superPhone://施工管家的电话
                if(constructInfo != null && constructInfo.getSuperPhone() != null){
                    callPhone(constructInfo.getSuperPhone());
                }else{
                    Toast.makeText(MyOrderDetailActivity.this,"暂无号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Asks for confirmation with the number as the message. The call button hands the number to
     * OrderDetailDialListener, and the cancel button has no listener, so it only closes the
     * dialog.
     */
    public void callPhone(final String phone){
        new AlertDialog.Builder(MyOrderDetailActivity.this)
                .setMessage(phone)
                .setPositiveButton("呼叫", new OrderDetailDialListener(this, phone))
                .setNegativeButton("取消", null)
                .show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown before every refetch, so each return to this screen reloads the
        // order behind the loading dialog.
        loadingDialog.show();
        afterViewsReady();
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()){
            case R.id.titlebar_left:
                // The left title icon behaves the same as the back key.
                onBackPressed();
                break;
        }
    }

}
