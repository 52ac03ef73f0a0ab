/*
 * Shows the payment page for one order: the order number, fee, fee type, title and user id arrive
 * as Intent extras, and the user picks WeChat Pay or Alipay and confirms. afterInject reads the
 * extras before any view exists. setupViews then fills the title bar and the fee text and writes
 * the user id onto the shared BaseApp. Confirming posts the order as JSON through OkHttpUtils to a
 * PayPageOrderCallback; the WeChat path first checks that the client is installed.
 * sendWeixinPayRequest and startAlipayPay build the client requests from the parameter fields
 * below, so those fields must be filled before either is called. Every back action goes through a
 * confirm dialog.
 */
package com.peltania.peltania.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.QueryPayResultPBean;
import com.peltania.peltania.bean.UserPayPBean;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_paypage)
public class PayPageActivity extends BaseActivity implements TitleBarListener {
    @App
    BaseApp app;
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.pay_explain_tv)
    TextView explainText;
    @ViewById(R.id.pay_fee1_tv)
    TextView fee1Text;
    @ViewById(R.id.pay_fee2_tv)
    TextView fee2Text;
    @ViewById(R.id.pay_fee3_tv)
    TextView fee3Text;
    @ViewById(R.id.pay__weixin_yes)
    ImageView weixinCheck;
    @ViewById(R.id.pay_alipay_yes)
    ImageView alipayCheck;

    /**
     * Copied one-to-one into the PayReq by sendWeixinPayRequest; any field still null at that call
     * goes into the request as null.
     */
    String appId, prepayId, nonceStr, timeStamp, paySign, partnerId, packageValue;

    /**
     * Appended as the sign value by startAlipayPay.
     */
    String rsaSign;
    /**
     * Read by buildAlipayParams and startAlipayPay; outTradeNo also gates queryAlipayResult, which
     * does nothing while it is null.
     */
    String notifyUrl, subject, totalFee, body, outTradeNo;

    // 订单号
    private String orderNo;
    // 支付费用
    private double payFee;
    // 订单类型
    private int feeType;
    // 页面标题
    private String title;
    // 用户id
    private String userId;
    /**
     * 支付方式
     * 3：微信支付
     */

    private int weixinType = 3;
    /**
     * The values 3 and 2 are repeated as literal case labels in onClick, so changing either
     * constant means changing the matching case too.
     */
    private int alipayType = 2;

    /**
     * Starts as WeChat, so pressing confirm without tapping a method takes the WeChat path.
     */
    int payType = weixinType;
    /**
     * PayPageHandler is given this activity; the annotation only silences the lint warning about
     * inner Handler leaks.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayPageHandler(this);

    @Override
    public void afterInject() {
        super.afterInject();
        Intent i = getIntent();
        orderNo = i.getStringExtra("orderNo");
        // Falls back to 0.0 when the extra is missing, so the page then shows a zero fee rather
        // than failing.
        payFee = i.getDoubleExtra("payFee", 0.00);
        // Defaults to 0 and is forwarded unchanged in the order request.
        feeType = i.getIntExtra("feeType", 0);
        title = i.getStringExtra("title");
        userId = i.getStringExtra("userId");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        // Overwrites the shared user id with the extra, even when that extra is null.
        app.userId = userId;
        // Set before any payment happens, so unless it is replaced later, the caller receives
        // RESULT_OK even when the user cancels.
        setResult(RESULT_OK, new Intent());
        // Uses Double's string form, for example 12.5 gives "12.5元" and 12 gives "12.0元".
        fee2Text.setText(payFee + "元");
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
    }

    // 构造支付宝订单字符串
    private String buildAlipayParams(String subject, String body, String price) {
        // Builds key="value" pairs joined by &. out_trade_no and notify_url come from the fields,
        // not the parameters. For example, with outTradeNo A1 and price 0.01 the string contains
        // &out_trade_no="A1" and &total_fee="0.01".
        String orderInfo = "partner=" + "\"" + "ALIPAY_PARTNER_ID" + "\"";
        orderInfo += "&seller_id=" + "\"" + "ALIPAY_PARTNER_ID" + "\"";
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&notify_url=\"" + notifyUrl + "\"";
        return orderInfo;
    }

    // Lets the cancel dialog leave the page without showing the dialog again
    static void superBackPressed(PayPageActivity activity) {
        // Static so a dialog listener holding the activity can reach the private helper and finish
        // without going through this class's onBackPressed.
        activity.callSuperOnBackPressed();
    }

    /**
     * 发起微信支付
     */
    private void checkWeixinAndPay() {
        // The install check runs before the order is submitted, so no server order is created when
        // WeChat is missing.
        if (!isWeixinInstalled()) {
            Toast.makeText(PayPageActivity.this, "未检测到微信客户端，请先安装！", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Returns without any message when either extra was missing.
            if (userId == null || orderNo == null) {
                return;
            }
            // 提交订单
            requestPayOrder();
        }
    }

    /**
     * 调起微信支付
     */
    final void sendWeixinPayRequest() {
        // Sent through the shared app.wxApi, not through the temporary instance created in
        // isWeixinInstalled.
        PayReq payRequest = new PayReq();
        payRequest.appId = appId;
        payRequest.partnerId = partnerId;
        payRequest.prepayId = prepayId;
        payRequest.packageValue = packageValue;
        payRequest.nonceStr = nonceStr;
        payRequest.timeStamp = timeStamp;
        payRequest.sign = paySign;
        app.wxApi.sendReq(payRequest);
    }

    /**
     * 判断是否安装了微信客户端
     */
    private boolean isWeixinInstalled() {
        // Creates and registers a fresh API object on every check; both the installed test and the
        // API-support test must pass.
        IWXAPI api = WXAPIFactory.createWXAPI(PayPageActivity.this, null);
        api.registerApp("WX_APP_ID");
        boolean isPaySupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        return isPaySupported;
    }

    /**
     * 调起支付宝支付
     */
    final void startAlipayPay() {
        // The result is the order string, then &sign="<rsaSign>", then &sign_type="RSA", in that
        // order. The pay call runs on a new thread, off the main thread.
        String payInfo = buildAlipayParams(subject, body, totalFee);
        String sign = "&sign=\"" + rsaSign + "\"&" + getAlipaySignType();
        payInfo = payInfo + sign;
        final String payInfoFinal = payInfo;
        Runnable payRunnable = new AlipayPayRunnable(this, payInfoFinal);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String getAlipaySignType() {
        return "sign_type=" + "\"RSA\"";
    }

    /**
     * 向服务端请求支付订单
     */
    private void requestPayOrder() {
        // Carries the currently selected payType, so the same request serves both channels.
        UserPayPBean payBean = new UserPayPBean(userId, payType, orderNo, null, feeType, 20, null);
        String json = JSON.toJSONString(payBean);
        loadingDialog.show();
        OkHttpUtils.postString().url("http://www.app.example/swallow/user/trad/pay").content(json).build()
                .execute(new PayPageOrderCallback(this));
    }

    /**
     * 查询支付宝支付结果
     */
    public void queryAlipayResult() {
        // Does nothing, and shows no loading dialog, unless both the user id and the trade number
        // are set; the result goes to PaySubmitCallback.
        if (userId != null && outTradeNo != null) {
            QueryPayResultPBean resultBean = new QueryPayResultPBean(userId, outTradeNo, 20);
            String json = JSON.toJSONString(resultBean);
            loadingDialog.show();
            OkHttpUtils.postString().url("http://www.app.example/swallow/user/alipayTrad/result").content(json)
                    .build().execute(new PaySubmitCallback(this));
        }
    }

    public void showCancelPayDialog() {
        // The negative button has no listener, so it only dismisses the dialog and the user stays
        // on the page.
        new AlertDialog.Builder(this)
                .setMessage("您确定要取消支付吗？")
                .setPositiveButton("取消支付", new PayPageDialogListener(this))
                .setNegativeButton("继续支付", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so the back key and the title-bar back icon both require
        // confirmation.
        showCancelPayDialog();
    }

    @Click({R.id.pay_weixin_layout, R.id.pay_alipay_layout, R.id.pay_card_layout, R.id.pay_confirm_btn})
    public void onClick(View v) {

        // Tapping a method layout only toggles its check icon and payType. pay_card_layout is
        // wired here but falls to the default and does nothing. Confirm dispatches on payType.
        switch (v.getId()) {
            case R.id.pay_weixin_layout: {
                payType = weixinType;
                weixinCheck.setVisibility(View.VISIBLE);
                alipayCheck.setVisibility(View.GONE);
                break;
            }
            case R.id.pay_alipay_layout: {
                payType = alipayType;
                alipayCheck.setVisibility(View.VISIBLE);
                weixinCheck.setVisibility(View.GONE);
                break;
            }
            case R.id.pay_confirm_btn: {
                switch (payType) {
                    case 3: {    // 微信支付
                        checkWeixinAndPay();
                        break;
                    }
                    case 2: {    // 支付宝支付
                        // The Alipay path posts the same order request directly, with no client
                        // check.
                        requestPayOrder();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left: {
                // Routed through onBackPressed, so this shows the same cancel dialog.
                onBackPressed();
                break;
            }

            default: {
                break;
            }
        }
    }

    private void callSuperOnBackPressed() {
        // Reaches Activity's own back handling, which finishes the page without the dialog.
        super.onBackPressed();
    }
}
