/*
 * Logs in by phone number. After an 11-digit check, the code request goes out at once if the
 * agreement box is ticked. Otherwise PriviceDialog asks first and, on confirmation, ticks the box
 * and sends. A 200 reply opens CodeActivity with the number under Constants.PHONE, but this screen
 * stays open until a FinishEvent arrives. The two text links open LoadUrlActivity with type 1 for
 * the user agreement and type 0 for the privacy policy.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.PhoneBeen;
import com.talneren.comrehabilitationknowledge.dialog.PriviceDialog;
import com.talneren.comrehabilitationknowledge.event.FinishEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.Constants;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手机号登录：输入手机号、勾选协议后发送验证码，进入CodeActivity
 */
public class LoginActivity extends BaseActivity {

    private EditText mEt_phone;
    private TextView mTv_send_code;
    private ImageView mIv_agrement_switch;
    private TextView mTv_protect;
    private TextView mTv_personal;
    // 是否勾选了用户协议和隐私政策
    private boolean isAgree = false;
    /**
     * A new dialog is made each time the user sends without agreeing.
     */
    private PriviceDialog mPriviceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initEvent();
        // Registered here and unregistered in onDestroy, so a FinishEvent can close this screen
        // while CodeActivity is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功后CodeActivity发出FinishEvent，关闭登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    private void initView() {
        mEt_phone = findViewById(R.id.et_phone);
        mTv_send_code = findViewById(R.id.tv_send_code);
        mIv_agrement_switch = findViewById(R.id.iv_agrement_switch);
        mTv_protect = findViewById(R.id.tv_protect);
        mTv_personal = findViewById(R.id.tv_personal);
        // isAgree starts false on every creation, so the box shows unticked until tapped.
        showAgree();
    }

    private void initEvent() {
        mIv_agrement_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and redraws the icon; the choice is not saved and lasts
                // only for this screen.
                isAgree = !isAgree;
                showAgree();
            }
        });
        mTv_protect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, LoadUrlActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mTv_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, LoadUrlActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        mTv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                String phone = mEt_phone.getText().toString().trim();
                // The number is checked before the agreement, so an invalid number never opens the
                // dialog.
                if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.please_phone_number));
                    return;
                }
                if (isAgree) {
                    getVerifyCode(phone);
                } else {
                    showPriviceDialog(phone);
                }
            }
        });
    }

    private void showAgree() {
        mIv_agrement_switch.setImageResource(isAgree ? R.mipmap.privice_choose : R.mipmap.privice_unchoose);
    }

    /**
     * 未勾选协议时弹窗询问，同意后勾选并继续发送验证码
     */
    private void showPriviceDialog(String phone) {
        mPriviceDialog = new PriviceDialog(this, R.style.MyUsualDialog2);
        mPriviceDialog.setOnClickListener(new PriviceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mPriviceDialog.dismiss();
                // Confirming also ticks the box, so a later send from this screen skips the
                // dialog.
                isAgree = true;
                showAgree();
                getVerifyCode(phone);
            }
        });
        mPriviceDialog.show();
    }

    /**
     * 发送验证码，成功后进入验证码页面
     */
    private void getVerifyCode(String phone) {
        ProgrssUtil.show(this);
        PhoneBeen phoneBeen = new PhoneBeen();
        phoneBeen.mobile = phone;
        String request = new Gson().toJson(phoneBeen);
        // Unlike the change-phone request, this one carries no token; the body is the PhoneBeen
        // serialized by Gson.
        HttpManager.init(this).getApiRequest().getVerifyCode(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("Dev_phone", "body:" + body);
                // A null or empty body ends silently, after the spinner has been dismissed.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    // This screen is not finished here, so going back from CodeActivity returns to
                    // it with the number still entered.
                    if (code == 200) {
                        Intent intent = new Intent(LoginActivity.this, CodeActivity.class);
                        intent.putExtra(Constants.PHONE, phone);
                        startActivity(intent);
                    } else {
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The number stays in the field, so the user can retry after the generic network
                // error.
                ProgrssUtil.dismass();
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }
}
