/*
 * Runs a purchase as a bottom sheet: it shows the price and lets the user pay with Alipay or
 * WeChat Pay. A tap on either icon stores the method in mPay_method and calls getOrderInfo, which
 * posts the order as JSON with a bearer token. When the server replies with code 200, the response
 * callback reads mPay_method again to choose a path. For Alipay, the pay string goes to PayTask on
 * a background thread, and result "9000" posts MemberEvent and closes the sheet. For WeChat,
 * pay_url is parsed into a PayReq and sent through IWXAPI, and success returns as a
 * WeixinSuccessEvent on EventBus. The constructor registers with EventBus and onStop unregisters.
 */
package com.talneren.comrehabilitationknowledge.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.LoginActivity;
import com.talneren.comrehabilitationknowledge.data.OrderInfoResponBeen;
import com.talneren.comrehabilitationknowledge.data.PayBeen;
import com.talneren.comrehabilitationknowledge.event.MemberEvent;
import com.talneren.comrehabilitationknowledge.event.WeixinSuccessEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.PayResult;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.ResponseErrorsUtilS;
import com.talneren.comrehabilitationknowledge.utils.RomdomUtils;
import com.talneren.comrehabilitationknowledge.utils.ScreenUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberDialog extends BottomSheetDialog {
    private Context mContext;
    private double mPrice;
    private final View mBottomView;
    private final View mParentView;
    private BottomSheetBehavior mDialogBehavior;
    private TextView mTv_back;
    private ImageView mIv_alipay;
    private ImageView mIv_wechat_pay;
    private TextView mTv_price;

    /*
     * 支付方式：1支付宝，2微信支付
     * */
    private int mPay_method;
    /**
     * Copied into every order request without change, together with mCourse_id and
     * mSubscription_type.
     */
    private int mOrder_type;
    /*
     * 课程ID
     * */
    private int mCourse_id;
    private int mSubscription_type;

    public MemberDialog(@NonNull Context context, int themeResId, double price, int order_type, int course_id, int subscription_type) {
        super(context, themeResId);
        mContext = context;
        mPrice = price;
        mOrder_type = order_type;
        mCourse_id = course_id;
        mSubscription_type = subscription_type;
        // The layout is set and the sheet behavior taken from the parent view in the same order
        // ChatNoDialog uses, because the parent exists only after setContentView.
        mBottomView = LayoutInflater.from(context).inflate(R.layout.pay_layout, null);
        setContentView(mBottomView);
        mParentView = (View) mBottomView.getParent();
        mDialogBehavior = BottomSheetBehavior.from(mParentView);
        initView();
        initEvent();
        // The final WeChat field is assigned in the constructor. Clicks cannot arrive before the
        // constructor returns, so the WeChat branch always finds it set.
        mMsgApi = WXAPIFactory.createWXAPI(getContext(), null);
        mMsgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Registration lets onEventMainThread receive the WeChat success event. It is undone in
        // onStop.
        EventBus.getDefault().register(this);

    }

    private void initEvent() {
        mTv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mIv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This value is read again when the order response arrives. The tap that came last
                // before the reply therefore decides whether Alipay or WeChat handles it.
                mPay_method = 1;
                getOrderInfo();
            }
        });
        mIv_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPay_method = 2;
                getOrderInfo();
            }
        });
    }

    private void initView() {
        mTv_back = findViewById(R.id.tv_back);
        mIv_alipay = findViewById(R.id.iv_alipay);
        mIv_wechat_pay = findViewById(R.id.iv_wechat_pay);
        mTv_price = findViewById(R.id.tv_price);
        // Shows two decimals, so a price of 99.5 appears as "99.50". The decimal separator follows
        // the device's default locale.
        String format = String.format("%.2f", mPrice);
        mTv_price.setText(format);
    }

    public void show(Activity context) {
        int height = mBottomView.getHeight();
        int screenHeight = ScreenUtil.getScreenHeight(context);
        Log.d("Jimmy_bottom", "height:" + height);
        Log.d("Jimmy_bottom", "screenHeight:" + screenHeight);
        mDialogBehavior.setPeekHeight(screenHeight);
        show();
    }

    private void getOrderInfo() {
        // The progress indicator opened here is closed at the start of both onResponse and
        // onFailure.
        ProgrssUtil.show(mContext);
        OrderInfoResponBeen orderInfoResponBeen = new OrderInfoResponBeen();
        orderInfoResponBeen.pay_method = mPay_method;
        orderInfoResponBeen.message_id = RomdomUtils.getDialogId();
        orderInfoResponBeen.order_type = mOrder_type;
        orderInfoResponBeen.course_id = mCourse_id;
        orderInfoResponBeen.subscription_type = mSubscription_type;
        Gson gson = new Gson();
        String json = gson.toJson(orderInfoResponBeen);
        Log.d("Jimmy_pay", "requestBody:" + json);
        // The stored token is sent in the form "Bearer <token>".
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(mContext).getApiRequest().getOrderInfo(token, json).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("Jimmy_pay", "body:" + body);
                // A null or empty body is ignored. This includes non-2xx replies, where Retrofit's
                // body() is null, so apart from hiding the progress indicator the user sees
                // nothing.
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optInt gives 0 when "code" is missing, so that case goes to the generic
                        // error branch.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // optString gives "" when the key is absent. For Alipay the value is
                            // an order string; for WeChat it is itself a JSON object.
                            String pay_url = data.optString("pay_url");
                            if (mPay_method == 1) {
                                pay(pay_url);
                            } else {
                                // The Gson instance from the outer method is reused to map the
                                // nested JSON onto PayBeen. Each PayBeen field then fills the
                                // PayReq field of the same role.
                                PayBeen wxPayBeen = gson.fromJson(pay_url, PayBeen.class);
                                PayReq request = new PayReq();
                                request.appId = wxPayBeen.appid;
                                request.nonceStr = wxPayBeen.noncestr;
                                request.partnerId = wxPayBeen.partnerid;
                                request.prepayId = wxPayBeen.prepayid;
                                request.packageValue = wxPayBeen.packageX;
                                request.timeStamp = wxPayBeen.timestamp;
                                request.sign = wxPayBeen.sign;
                                Log.d("Jimmy_pay", "request.appId:" + request.appId);
                                Log.d("Jimmy_pay", "request.nonceStr:" + request.nonceStr);
                                Log.d("Jimmy_pay", "request.partnerId:" + request.partnerId);
                                Log.d("Jimmy_pay", " request.prepayId:" + request.prepayId);
                                Log.d("Jimmy_pay", " request.packageValue:" + request.packageValue);
                                Log.d("Jimmy_pay", " request.timeStamp:" + request.timeStamp);
                                Log.d("Jimmy_pay", " request.sign:" + request.sign);
                                // The result of this call does not arrive here. On success the
                                // WeixinSuccessEvent handler below picks it up.
                                mMsgApi.sendReq(request);
                            }
                        } else if (code == 100008) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            ActiivtyStack.getScreenManager().exitLoginActivity();
                        } else {
                            ResponseErrorsUtilS.parseError(KonwledgeApplication.mContext, body);
                        }

                    } catch (JSONException e) {
                        // A malformed body is only printed to the log. The progress indicator was
                        // already closed at the top of onResponse.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the progress indicator. No message is shown and the
                // sheet stays open, so the user can tap again.
                ProgrssUtil.dismass();
            }
        });
    }

    private void pay(final String pay_url) {
        Log.d("Jimmy_pay", "orderInfo:" + pay_url);
        // The cast requires that the dialog was built with an Activity context. Any other context
        // throws ClassCastException here.
        final Activity activity = (Activity) mContext;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, so it runs on the thread started below
                // and never on the UI thread.
                final Map<String, String> result = alipay.payV2(pay_url, true);

                // The result is handled back on the UI thread because dismiss touches views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayResult payResult = new PayResult((Map<String, String>) result);
                        final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        Log.d("Jimmy_pay", "resultInfo:" + resultInfo);
                        Log.d("Jimmy_pay", "resultStatus:" + resultStatus);
                        Log.d("Jimmy_pay", "payResult:" + payResult);
                        // 状态码为9000说明交易成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(new MemberEvent());
                            dismiss();
                        }
                    }
                });
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //微信支付
    private final IWXAPI mMsgApi;

    /**
     * Runs on the main thread when a WeixinSuccessEvent is posted. It turns that event into the
     * same MemberEvent the Alipay path posts and closes the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeixinSuccessEvent event) {
        EventBus.getDefault().post(new MemberEvent());
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens only in the constructor. After this call, an instance that is shown
        // again no longer receives WeixinSuccessEvent.
        EventBus.getDefault().unregister(this);
    }

}
