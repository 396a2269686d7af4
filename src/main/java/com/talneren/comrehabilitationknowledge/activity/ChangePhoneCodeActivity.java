/*
 * Confirms a change of the bound phone number with a six-character verification code. The number
 * comes from the "phone" intent extra and is shown in two prompts, and a resend countdown starts
 * at once. The user types or pastes into six single-character fields. The enabled flags on those
 * fields act as one cursor that text watchers move forward and delete-key listeners move back.
 * When the sixth field gets text, updateMobile joins the characters and posts them with the phone
 * number. On code 200 it stores the new phone in the user info and closes the screen. A separate
 * resend request restarts the countdown.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChangePhoneBeen;
import com.talneren.comrehabilitationknowledge.data.PhoneBeen;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.CountDownTimerUtil;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.utils.UserManager;
import com.talneren.comrehabilitationknowledge.weight.MyEditText;
import com.talneren.silent.ui.base.BaseActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验证码修改手机号
 */
public class ChangePhoneCodeActivity extends BaseActivity {
    /**
     * Back-button container; a click finishes the activity.
     */
    private LinearLayout mLl_back;
    /**
     * First of two prompt views whose text is a string resource formatted with mPhone in initData.
     */
    private TextView mTv_option;
    private TextView mTv_option2;
    /**
     * The six entry fields are used in order 1 to 6. After every forward or backward move exactly
     * one of them is enabled, so input can only land in the current slot.
     */
    private MyEditText mEt_code1;
    private MyEditText mEt_code2;
    private MyEditText mEt_code3;
    private MyEditText mEt_code4;
    private MyEditText mEt_code5;
    private MyEditText mEt_code6;
    /**
     * Underline views paired by index with the entry fields; the focus listeners in initEvent
     * recolour each one from its field's focus and content.
     */
    private View mView_line1,mView_line2,mView_line3,mView_line4,mView_line5,mView_line6;
    /**
     * Phone number from the "phone" extra. It is sent in both the resend body and the update body,
     * and it is written into the user info after a successful update.
     */
    private String mPhone;
    /**
     * Resend trigger; also handed to every CountDownTimerUtil so the countdown can work on this
     * view.
     */
    private TextView mTv_repeat_code;
    /**
     * Reassigned on every startCountDown call, so it always holds the most recently started timer.
     */
    private CountDownTimerUtil mCountDownTimerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_code);
        // Pads the root view by the system-bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unchanged for any further handling.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initView must come first because every later step dereferences the views it looks up.
        // initData runs last and starts the first countdown, which also ensures
        // mCountDownTimerUtil is set before onDestroy can run.
        initView();
        initEvent();
        initPasterEvent();
        eventDelete();
        initData();
    }

    /**
     * 监听删除键
     */
    private void eventDelete() {
        // Field 2 only holds focus while it is empty, because filling it passes the cursor on.
        // Delete here therefore means "remove the previous character": it clears field 1 and makes
        // it the only enabled field. Returning true consumes the key event.
        mEt_code2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEt_code1.setEnabled(true);
                    // Clearing field 1 fires its text watcher, but that watcher acts only on
                    // non-empty text, so focus stays where this handler puts it.
                    mEt_code1.setText("");
                    mEt_code1.requestFocus();

                    mEt_code2.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                    return true;
                }
                return false;
            }
        });
        // Same backward step one slot later: delete on empty field 3 clears field 2 and makes it
        // the single active field.
        mEt_code3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEt_code2.setEnabled(true);
                    mEt_code2.setText("");
                    mEt_code2.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                    return true;
                }
                return false;
            }
        });
        // Delete on field 4 clears field 3 and moves the cursor there.
        mEt_code4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEt_code3.setEnabled(true);
                    mEt_code3.setText("");
                    mEt_code3.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                    return true;
                }
                return false;
            }
        });
        // Delete on field 5 clears field 4 and moves the cursor there.
        mEt_code5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEt_code4.setEnabled(true);
                    mEt_code4.setText("");
                    mEt_code4.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                    return true;
                }
                return false;
            }
        });
        // Field 6 keeps its character after being filled, because its watcher submits instead of
        // advancing.
        mEt_code6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A delete while field 6 still has text returns false, so normal editing
                    // removes the character. Only a delete on an already empty field 6 clears
                    // field 5 and steps back.
                    if (TextUtils.isEmpty(mEt_code6.getText().toString())){
                        mEt_code5.setEnabled(true);
                        mEt_code5.setText("");
                        mEt_code5.requestFocus();

                        mEt_code1.setEnabled(false);
                        mEt_code2.setEnabled(false);
                        mEt_code3.setEnabled(false);
                        mEt_code4.setEnabled(false);
                        mEt_code6.setEnabled(false);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 监听粘贴项
     */
    private void initPasterEvent() {
        // Spreads pasted text over the fields, starting at field 1, one character per field.
        // Characters past the sixth match no case and are dropped. Example: pasting "123456" gives
        // field 1 "1" through field 6 "6".
        mEt_code1.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                Log.d("Debug_text","clipboardContent:"+clipboardContent);
                // Each setText fires that field's text watcher, which enables and focuses the next
                // field. Writing field 6 therefore ends in an updateMobile call. An empty
                // clipboard string changes nothing.
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code1.setText(clipboardContent.substring(0,1));
                                break;
                            case 1:
                                mEt_code2.setText(clipboardContent.substring(1,2));
                                break;
                            case 2:
                                mEt_code3.setText(clipboardContent.substring(2,3));
                                break;
                            case 3:
                                mEt_code4.setText(clipboardContent.substring(3,4));
                                break;
                            case 4:
                                mEt_code5.setText(clipboardContent.substring(4,5));
                                break;
                            case 5:
                                mEt_code6.setText(clipboardContent.substring(5,6));
                                // Puts the caret after the single character in field 6.
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // Pasting into field 2 fills fields 2 to 6 from the first five characters. For example,
        // "12345" puts "1" in field 2 and "5" in field 6; anything longer is ignored.
        mEt_code2.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code2.setText(clipboardContent.substring(0,1));
                                break;
                            case 1:
                                mEt_code3.setText(clipboardContent.substring(1,2));
                                break;
                            case 2:
                                mEt_code4.setText(clipboardContent.substring(2,3));
                                break;
                            case 3:
                                mEt_code5.setText(clipboardContent.substring(3,4));
                                break;
                            case 4:
                                mEt_code6.setText(clipboardContent.substring(4,5));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // From field 3 only the first four characters are used, ending in field 6.
        mEt_code3.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code3.setText(clipboardContent.substring(0,1));
                                break;
                            case 1:
                                mEt_code4.setText(clipboardContent.substring(1,2));
                                break;
                            case 2:
                                mEt_code5.setText(clipboardContent.substring(2,3));
                                break;
                            case 3:
                                mEt_code6.setText(clipboardContent.substring(3,4));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // From field 4 the first three characters fill fields 4, 5 and 6.
        mEt_code4.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code4.setText(clipboardContent.substring(0,1));
                                break;
                            case 1:
                                mEt_code5.setText(clipboardContent.substring(1,2));
                                break;
                            case 2:
                                mEt_code6.setText(clipboardContent.substring(2,3));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // From field 5 the first two characters fill fields 5 and 6.
        mEt_code5.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code5.setText(clipboardContent.substring(0,1));
                                break;
                            case 1:
                                mEt_code6.setText(clipboardContent.substring(1,2));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // Field 6 takes only the first pasted character; the switch has no case for later indices.
        mEt_code6.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View v, String clipboardContent) {
                if (clipboardContent.length()>0){
                    for (int i=0;i<clipboardContent.length();i++){
                        switch (i){
                            case 0:
                                mEt_code6.setText(clipboardContent.substring(0,1));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCountDownTimerUtil is non-null here because initData started a countdown during
        // onCreate.
        mCountDownTimerUtil.cancel();
    }

    private void initData() {
        Intent intent = getIntent();
        // Kept in a field because both network calls and the success path read it later.
        mPhone = intent.getStringExtra("phone");
        // Both prompts embed the phone number through the format argument of their string
        // resources.
        mTv_option.setText(getString(R.string.change_phone_option,mPhone));
        mTv_option2.setText(getString(R.string.change_phone_option2,mPhone));
        // The countdown starts as soon as the screen opens, before any resend click.
        startCountDown();
    }

    private void initEvent() {
        mLl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resend posts {"mobile": mPhone} as JSON with a bearer token to updateMobileCode. Server
        // code 200 restarts the countdown; any other code shows the server's "msg" in a toast.
        mTv_repeat_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator shown here is dismissed first thing in both callbacks.
                ProgrssUtil.show(ChangePhoneCodeActivity.this);
                PhoneBeen phoneBeen = new PhoneBeen();
                phoneBeen.mobile = mPhone;
                Gson gson = new Gson();
                String body = gson.toJson(phoneBeen);
                // The stored token gets the "Bearer " prefix before being passed as the
                // authorization argument.
                String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
                HttpManager.init(ChangePhoneCodeActivity.this).getApiRequest().updateMobileCode(token,body).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        ProgrssUtil.dismass();
                        String body = response.body();
                        Log.d("Debug_phone","body:"+body);
                        // Retrofit gives a null body for non-2xx responses. Here that case ends
                        // silently, with only the progress indicator dismissed.
                        if (body==null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optInt returns 0 when "code" is missing or not numeric. That takes
                            // the else branch, and optString then returns "" if "msg" is missing
                            // too.
                            int code = jsonObject.optInt("code");
                            if (code==200){
                                startCountDown();
                            }else {
                                String msg = jsonObject.optString("msg");
                                ToastUtil.showCenterToast(KonwledgeApplication.mContext,msg);
                            }
                        } catch (JSONException e) {
                            // A body that isn't valid JSON is only logged; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ProgrssUtil.dismass();
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
                    }
                });
            }
        });

        // Underline rule shared by all six fields: focused or non-empty shows #86909C, and empty
        // and unfocused shows #E5E6EB.
        mEt_code1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line1.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    // On focus loss the colour depends on content, so a filled slot keeps the
                    // darker line after the cursor moves on.
                    if (TextUtils.isEmpty(mEt_code1.getText().toString())){
                        mView_line1.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line1.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        mEt_code2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line2.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    if (TextUtils.isEmpty(mEt_code2.getText().toString())){
                        mView_line2.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line2.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        mEt_code3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line3.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    if (TextUtils.isEmpty(mEt_code3.getText().toString())){
                        mView_line3.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line3.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        mEt_code4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line4.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    if (TextUtils.isEmpty(mEt_code4.getText().toString())){
                        mView_line4.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line4.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        mEt_code5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line5.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    if (TextUtils.isEmpty(mEt_code5.getText().toString())){
                        mView_line5.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line5.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        mEt_code6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mView_line6.setBackgroundColor(Color.parseColor("#86909C"));
                }else {
                    if (TextUtils.isEmpty(mEt_code6.getText().toString())){
                        mView_line6.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    }else {
                        mView_line6.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });

        // Filling field 1 hands the cursor to field 2 and disables every other field, field 1
        // included, so a filled slot can't be edited again.
        mEt_code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Debug logging of the pending change only; it has no effect on the cursor logic.
                Log.d("Debug_TextChanged","s:"+s);
                Log.d("Debug_TextChanged","start:"+start);
                Log.d("Debug_TextChanged","count:"+count);
                Log.d("Debug_TextChanged","after:"+after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text advances the cursor. The setText("") calls from the delete
                // listeners land here with empty text and are ignored.
                if (!TextUtils.isEmpty(s)){
                    // The next field is enabled before requestFocus, since a disabled view does
                    // not take focus.
                    mEt_code2.setEnabled(true);
                    mEt_code2.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                }
            }
        });

        // Field 2 filled: field 3 becomes the only enabled, focused field.
        mEt_code2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    mEt_code3.setEnabled(true);
                    mEt_code3.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                }
            }
        });

        // Field 3 filled: the cursor moves to field 4.
        mEt_code3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    mEt_code4.setEnabled(true);
                    mEt_code4.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code5.setEnabled(false);
                    mEt_code6.setEnabled(false);
                }
            }
        });

        // Field 4 filled: the cursor moves to field 5.
        mEt_code4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    mEt_code5.setEnabled(true);
                    mEt_code5.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code6.setEnabled(false);
                }
            }
        });

        // Field 5 filled: the cursor moves to field 6, the last slot.
        mEt_code5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    mEt_code6.setEnabled(true);
                    mEt_code6.requestFocus();

                    mEt_code1.setEnabled(false);
                    mEt_code2.setEnabled(false);
                    mEt_code3.setEnabled(false);
                    mEt_code4.setEnabled(false);
                    mEt_code5.setEnabled(false);
                }
            }
        });

        // Field 6 does not advance. Any non-empty text here triggers a submit, so deleting and
        // retyping its character submits again.
        mEt_code6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)){
                    // updateMobile checks all six fields again before sending anything.
                    updateMobile();
                }
            }
        });
    }

    private void initView() {
        // Looks up every view used by the other init methods; the ids must exist in
        // activity_change_phone_code or the later calls fail on null.
        mLl_back = findViewById(R.id.ll_back);
        mTv_option = findViewById(R.id.tv_option);
        mTv_option2 = findViewById(R.id.tv_option2);

        mEt_code1 = findViewById(R.id.et_code1);
        mEt_code2 = findViewById(R.id.et_code2);
        mEt_code3 = findViewById(R.id.et_code3);
        mEt_code4 = findViewById(R.id.et_code4);
        mEt_code5 = findViewById(R.id.et_code5);
        mEt_code6 = findViewById(R.id.et_code6);

        mView_line1 = findViewById(R.id.view_line1);
        mView_line2 = findViewById(R.id.view_line2);
        mView_line3 = findViewById(R.id.view_line3);
        mView_line4 = findViewById(R.id.view_line4);
        mView_line5 = findViewById(R.id.view_line5);
        mView_line6 = findViewById(R.id.view_line6);

        // Header title is set from code, not the layout.
        TextView tv_header_name = findViewById(R.id.tv_header_name);
        tv_header_name.setText(getString(R.string.change_bind));


        mTv_repeat_code = findViewById(R.id.tv_repeat_code);
    }

    /**
     * Answers true to the base class's status-colour query.
     */
    @Override
    protected boolean needChangeStatusColor() {
        return true;
    }

    /**
     * Joins the six field values into one code and posts it with mPhone to updateMobile. On
     * success it updates the user info and finishes; otherwise it reports the server message or a
     * network error.
     */
    private void updateMobile() {
        String code1 = mEt_code1.getText().toString();
        String code2 = mEt_code2.getText().toString();
        String code3 = mEt_code3.getText().toString();
        String code4 = mEt_code4.getText().toString();
        String code5 = mEt_code5.getText().toString();
        String code6 = mEt_code6.getText().toString();
        // If any field is empty the method sends nothing and shows nothing, so the request only
        // goes out once every slot holds text.
        if (TextUtils.isEmpty(code1)|| TextUtils.isEmpty(code2)|| TextUtils.isEmpty(code3)|| TextUtils.isEmpty(code4)
                || TextUtils.isEmpty(code5)|| TextUtils.isEmpty(code6)){
            //验证码不能为空
        }else {
            ChangePhoneBeen been = new ChangePhoneBeen();
            been.mobile = mPhone;
            // Concatenates in field order; for example "1","2","3","4","5","6" becomes "123456".
            been.code = code1+code2+code3+code4+code5+code6;
            Gson gson = new Gson();
            String body = gson.toJson(been);
            Log.d("Debug","request:"+body);
            // Shown before the call and dismissed first in both callbacks.
            ProgrssUtil.show(this);
            String token = "Bearer " + SpUtil.getToken(KonwledgeApplication.mContext);
            HttpManager.init(this).getApiRequest().updateMobile(token,body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    Log.d("Debug_phone","body:"+body);
                    // Unlike the resend path, a null body here shows the network-error toast.
                    if (body==null) {
                        ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // Sets the phone on the user info object that UserManager returns,
                            // then closes this screen.
                            UserManager.getInstance().getUserInfo(KonwledgeApplication.mContext).phone = mPhone;
                            finish();
                        } else {
                            // Any code other than 200 shows the server's "msg", or an empty string
                            // if the field is missing.
                            String msg = jsonObject.optString("msg");
                            ToastUtil.showCenterToast(KonwledgeApplication.mContext, msg);
                        }
                    } catch (JSONException e) {
                        // Invalid JSON is only logged; the progress indicator is already gone and
                        // the screen stays open.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ProgrssUtil.dismass();
                    // Transport failures show the same network-error toast as a null body.
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
                }
            });


        }
    }

    private void startCountDown() {
        // Builds a timer with 60000 ms total and a 1000 ms step, bound to the resend view and the
        // repeat_code text. Each call makes a new instance and stores it in mCountDownTimerUtil.
        mCountDownTimerUtil = new CountDownTimerUtil(60000,1000,mTv_repeat_code,getString(R.string.repeat_code));
        mCountDownTimerUtil.start();
    }
}
