/*
 * Changes the bound phone number. sendCode posts the new number as JSON, with the saved bearer
 * token, to updateMobileCode. A 200 reply opens ChangePhoneCodeActivity with the number under
 * Constants.PHONE and closes this screen. A 100008 reply clears the saved token and opens
 * LoginActivity. Other codes show the server's msg, and a network failure shows a generic error.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.PhoneBeen;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.ActiivtyStack;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.Constants;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.silent.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改绑定手机号：输入新手机号，发送验证码后进入ChangePhoneCodeActivity
 */
public class ChangePhoneActivity extends BaseActivity {

    private LinearLayout mLl_back;
    private TextView mTv_header_name;
    private EditText mEt_phone;
    private TextView mTv_send_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_change_phone);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        initView();
        initEvent();
    }

    private void initView() {
        mLl_back = findViewById(R.id.ll_back);
        mTv_header_name = findViewById(R.id.tv_header_name);
        mTv_header_name.setText(R.string.change_phone);
        mEt_phone = findViewById(R.id.et_phone);
        mTv_send_code = findViewById(R.id.tv_send_code);
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                String phone = mEt_phone.getText().toString().trim();
                // Exactly 11 digits are required after trimming; ten digits, or a number with an
                // inner space or dash, only shows a toast and sends nothing.
                if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.please_phone_number));
                    return;
                }
                sendCode(phone);
            }
        });
    }

    /**
     * 给新手机号发送验证码
     */
    private void sendCode(String phone) {
        // Both callbacks dismiss this dialog before anything else, so it closes on any reply,
        // empty or not, and on failure.
        ProgrssUtil.show(this);
        PhoneBeen phoneBeen = new PhoneBeen();
        phoneBeen.mobile = phone;
        String body = new Gson().toJson(phoneBeen);
        String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
        HttpManager.init(this).getApiRequest().updateMobileCode(token, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgrssUtil.dismass();
                String body = response.body();
                Log.d("Debug_phone", "body:" + body);
                // A null or empty body ends silently; Retrofit returns a null body for non-2xx
                // responses, so those also end here without a toast.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // The number is passed on under Constants.PHONE; finishing removes this
                        // screen from the back stack.
                        Intent intent = new Intent(ChangePhoneActivity.this, ChangePhoneCodeActivity.class);
                        intent.putExtra(Constants.PHONE, phone);
                        startActivity(intent);
                        finish();
                    } else if (code == 100008) {
                        // The token is blanked before LoginActivity starts. Then ActiivtyStack's
                        // exitLoginActivity is called, and this screen finishes.
                        SpUtil.putToken(KonwledgeApplication.mContext, "");
                        startActivity(new Intent(ChangePhoneActivity.this, LoginActivity.class));
                        ActiivtyStack.getScreenManager().exitLoginActivity();
                        finish();
                    } else {
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed; the spinner is already gone.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgrssUtil.dismass();
                ToastUtil.showCenterToast(KonwledgeApplication.mContext, getString(R.string.net_erro));
            }
        });
    }
}
