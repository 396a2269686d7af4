/*
 * Shows six one-character boxes for a verification code sent to the phone number passed in the
 * launching Intent, and signs the user in once all six are filled. Exactly one box is enabled at a
 * time. A TextWatcher on each box moves focus forward when the box gets a character, a key
 * listener on boxes 2 to 6 moves focus back and clears the previous box on delete, and a paste
 * listener on each box spreads pasted text across that box and the ones after it. Filling box 6
 * calls login(), which posts the joined code and, on a 200 reply, stores the token and user id,
 * opens HomeActivity and finishes. A countdown bound to the resend label starts on open and again
 * after each successful resend.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.LoginBeen;
import com.talneren.comrehabilitationknowledge.data.PhoneBeen;
import com.talneren.comrehabilitationknowledge.event.FinishEvent;
import com.talneren.comrehabilitationknowledge.net.HttpManager;
import com.talneren.comrehabilitationknowledge.utils.CountDownTimerUtil;
import com.talneren.comrehabilitationknowledge.utils.ProgrssUtil;
import com.talneren.comrehabilitationknowledge.utils.RomdomUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.comrehabilitationknowledge.utils.ToastUtil;
import com.talneren.comrehabilitationknowledge.weight.MyEditText;
import com.talneren.silent.ui.base.BaseActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTv_repeat_code;
    /**
     * Boxes in left-to-right order. After initView only box 1 is enabled, and every later handler
     * enables one box and disables the other five, so exactly one box accepts typing at any time.
     */
    private MyEditText mEt_code1, mEt_code2, mEt_code3, mEt_code4, mEt_code5, mEt_code6;
    /**
     * One underline view per box, in the same order, recoloured by the focus listeners in
     * initEvent.
     */
    private View mView_line1, mView_line2, mView_line3, mView_line4, mView_line5, mView_line6;
    /**
     * Phone number from the Intent extra "phone", sent in both the resend and login requests.
     * getStringExtra yields null when the extra is absent.
     */
    private String mPhone;
    /**
     * Timer driving the resend label. startCountDown replaces it on every call, and onDestroy
     * cancels the current one.
     */
    private CountDownTimerUtil mCountDownTimerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_code);
        // Pads the root view by the system-bar insets, so content laid out edge to edge by the
        // line above stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // initView must run first, because every later step dereferences the view fields it fills.
        // initData comes last because the countdown it starts needs the resend label.
        initView();
        initEvent();
        initPasterEvent();
        eventDelete();
        initData();
    }

    /**
     * Box k writes character 0 of the pasted string into itself and each following character into
     * the next box, so box 1 can take six characters and box 6 only one. Characters beyond box 6
     * match no switch case and are dropped. Each setText fires that box's TextWatcher, so focus is
     * passed along box by box, and filling box 6 ends in login().
     */
    private void initPasterEvent() {
        mEt_code1.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                Log.d("Dev_text","clipboardContent:"+clipboardContent);
                // An empty paste changes nothing, since no index reaches the switch.
                if(clipboardContent.length()>0) {
                    // Example: pasting "123456" into box 1 sets boxes 1 to 6 to "1" through "6"
                    // and login() runs. Pasting "98" sets box 1 to "9" and box 2 to "8", and the
                    // watchers leave focus on box 3.
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code1.setText(clipboardContent.substring(0, 1));
                                break;
                            case 1:
                                mEt_code2.setText(clipboardContent.substring(1, 2));
                                break;
                            case 2:
                                mEt_code3.setText(clipboardContent.substring(2, 3));
                                break;
                            case 3:
                                mEt_code4.setText(clipboardContent.substring(3, 4));
                                break;
                            case 4:
                                mEt_code5.setText(clipboardContent.substring(4, 5));
                                break;
                            case 5:
                                mEt_code6.setText(clipboardContent.substring(5, 6));
                                // Puts the cursor after the character just written into box 6.
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // Same spreading starting at box 2: pasted index i lands in box i + 2, so at most five
        // characters are used.
        mEt_code2.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                if(clipboardContent.length()>0) {
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code2.setText(clipboardContent.substring(0, 1));
                                break;
                            case 1:
                                mEt_code3.setText(clipboardContent.substring(1, 2));
                                break;
                            case 2:
                                mEt_code4.setText(clipboardContent.substring(2, 3));
                                break;
                            case 3:
                                mEt_code5.setText(clipboardContent.substring(3, 4));
                                break;
                            case 4:
                                mEt_code6.setText(clipboardContent.substring(4, 5));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // From box 3 at most four characters fit. Pasting "4567" fills boxes 3 to 6 with "4", "5",
        // "6", "7".
        mEt_code3.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                if(clipboardContent.length()>0) {
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code3.setText(clipboardContent.substring(0, 1));
                                break;
                            case 1:
                                mEt_code4.setText(clipboardContent.substring(1, 2));
                                break;
                            case 2:
                                mEt_code5.setText(clipboardContent.substring(2, 3));
                                break;
                            case 3:
                                mEt_code6.setText(clipboardContent.substring(3, 4));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // Pasting "123456" into box 4 gives box 4 "1", box 5 "2" and box 6 "3". The other three
        // characters have no case and are ignored.
        mEt_code4.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                if(clipboardContent.length()>0) {
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code4.setText(clipboardContent.substring(0, 1));
                                break;
                            case 1:
                                mEt_code5.setText(clipboardContent.substring(1, 2));
                                break;
                            case 2:
                                mEt_code6.setText(clipboardContent.substring(2, 3));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

        // Box 5 keeps the first pasted character and gives the second to box 6.
        mEt_code5.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                if(clipboardContent.length()>0) {
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code5.setText(clipboardContent.substring(0, 1));
                                break;
                            case 1:
                                mEt_code6.setText(clipboardContent.substring(1, 2));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });


        // Box 6 is the last box, so only the first pasted character is kept; for example, "57"
        // leaves "5".
        mEt_code6.setOnPasterListener(new MyEditText.OnPasterListener() {
            @Override
            public void onItemClick(View mView, String clipboardContent) {
                if(clipboardContent.length()>0) {
                    for (int i = 0; i < clipboardContent.length(); i++) {
                        switch (i) {
                            case 0:
                                mEt_code6.setText(clipboardContent.substring(0, 1));
                                mEt_code6.setSelection(mEt_code6.getText().length());
                                break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Cancels the countdown when the activity is destroyed. The field is assigned by initData
     * during onCreate, so it is set by the time this runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimerUtil.cancel();
    }

    /**
     * Reads the phone number used by both requests, then starts the first countdown.
     */
    private void initData() {
        mPhone = getIntent().getStringExtra("phone");
        startCountDown();
    }

    private void startCountDown() {
        // Builds a new timer of 60 * 1000 = 60000 ms with a 1000 ms step, which is 60 ticks, bound
        // to the resend label and its string resource. The new timer replaces the field that
        // onDestroy cancels.
        mCountDownTimerUtil = new CountDownTimerUtil(60 * 1000, 1000, mTv_repeat_code, getString(R.string.repeat_code));
        mCountDownTimerUtil.start();

    }

    private void initEvent() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resend shows a progress indicator, posts the serialised PhoneBeen to getVerifyCode, and
        // restarts the countdown only when the reply's code is 200. Any other code shows the
        // reply's msg instead.
        mTv_repeat_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgrssUtil.show(CodeActivity.this);
                PhoneBeen mPhoneBeen = new PhoneBeen();
                mPhoneBeen.mobile = mPhone;
                String mRequest = new Gson().toJson(mPhoneBeen);
                HttpManager.init(CodeActivity.this).getApiRequest().getVerifyCode(mRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The indicator is dismissed before anything else, so it also closes when
                        // the body is null or cannot be parsed.
                        ProgrssUtil.dismass();
                        String body = response.body();
                        Log.d("Dev_phone", "body:" + body);
                        // Retrofit leaves body() null for a non-2xx status, so such replies end
                        // here without a message.
                        if (body == null) {
                            return;
                        }
                        try {
                            JSONObject mJSONObject = new JSONObject(body);
                            // optInt gives 0 when code is missing or not numeric, and that counts
                            // as a failure below.
                            int mCode = mJSONObject.optInt("code");
                            if (mCode == 200) {
                                startCountDown();
                            } else {
                                // optString gives an empty string when msg is missing, and that
                                // empty text is what the toast shows.
                                String mMsg = mJSONObject.optString("msg");
                                ToastUtil.showCenterToast(KonwledgeApplication.mContext, mMsg);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON object is only printed to the log.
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
        });

        // Underline rule, repeated for each box: gaining focus paints "#86909C". On losing focus
        // the line stays "#86909C" if the box holds a character, and turns "#E5E6EB" if the box is
        // empty.
        mEt_code1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line1.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code1.getText().toString())) {
                        mView_line1.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line1.setBackgroundColor(Color.parseColor("#86909C"));
                    }

                }
            }
        });

        // Same rule for box 2 and its underline, and likewise for each later box with its own
        // line.
        mEt_code2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line2.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code2.getText().toString())) {
                        mView_line2.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line2.setBackgroundColor(Color.parseColor("#86909C"));
                    }

                }
            }
        });

        mEt_code3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line3.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code3.getText().toString())) {
                        mView_line3.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line3.setBackgroundColor(Color.parseColor("#86909C"));
                    }

                }
            }
        });


        mEt_code4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line4.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code4.getText().toString())) {
                        mView_line4.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line4.setBackgroundColor(Color.parseColor("#86909C"));
                    }

                }
            }
        });

        mEt_code5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line5.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code5.getText().toString())) {
                        mView_line5.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line5.setBackgroundColor(Color.parseColor("#86909C"));
                    }

                }
            }
        });

        mEt_code6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mView_line6.setBackgroundColor(Color.parseColor("#86909C"));
                } else {
                    if (TextUtils.isEmpty(mEt_code6.getText().toString())) {
                        mView_line6.setBackgroundColor(Color.parseColor("#E5E6EB"));
                    } else {
                        mView_line6.setBackgroundColor(Color.parseColor("#86909C"));
                    }
                }
            }
        });


        // Once box 1 holds a character, box 2 is enabled and focused, and all other boxes, box 1
        // included, are disabled. The typed character can then change only through the delete
        // handler of box 2.
        mEt_code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Debug logging of every pending edit to box 1, including each character written
                // by a paste.
                Log.d("Dev_TextChanged", "s:" + s);
                Log.d("Dev_TextChanged", "start:" + start);
                Log.d("Dev_TextChanged", "count:" + count);
                Log.d("Dev_TextChanged", "after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check matters because the delete handlers clear this box with
                // setText(""), which also calls this method. Without the check, clearing box 1
                // would jump focus straight back to box 2.
                if (!TextUtils.isEmpty(s)) {
                    // Enabling has to come before requestFocus, because a disabled view cannot
                    // take focus.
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

        mEt_code2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 2 hands focus to box 3 and disables the rest. The empty check likewise
                // ignores the clearing done by box 3's delete handler.
                if (!TextUtils.isEmpty(s)) {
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


        mEt_code3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 3 passes focus on to box 4 in the same way.
                if (!TextUtils.isEmpty(s)) {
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

        mEt_code4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 4 passes focus on to box 5.
                if (!TextUtils.isEmpty(s)) {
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

        mEt_code5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 5 enables box 6 and focuses it. Box 6 is the only box whose watcher moves no
                // focus.
                if (!TextUtils.isEmpty(s)) {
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


        mEt_code6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box 6 has no next box, so a character here triggers login() instead, and box 6
                // stays enabled. Clearing box 6 gives empty text and does not call login().
                if (!TextUtils.isEmpty(s)) {
                    login();
                }
            }
        });
    }

    /**
     * Sets up back-navigation on the delete key for boxes 2 to 6. Focus always sits on the box
     * after the last filled one, so a delete there erases the previous box: that box is
     * re-enabled, cleared and focused, and every other box is disabled. Box 1 gets no listener
     * because no box precedes it.
     */
    private void eventDelete() {
        mEt_code2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete is handled. The key-up and all other keys return
                // false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mEt_code1.setEnabled(true);
                        // Clearing fires box 1's watcher with empty text, which its isEmpty check
                        // ignores, so focus stays on box 1.
                        mEt_code1.setText("");
                        mEt_code1.requestFocus();

                        mEt_code2.setEnabled(false);
                        mEt_code3.setEnabled(false);
                        mEt_code4.setEnabled(false);
                        mEt_code5.setEnabled(false);
                        mEt_code6.setEnabled(false);
                        // Returning true consumes the key so the default handler does not also
                        // edit the focused box.
                        return true;
                    }
                }
                return false;
            }
        });

        mEt_code3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mEt_code2.setEnabled(true);
                        // The same step one box later: box 2 is cleared and refocused, ready for a
                        // new character.
                        mEt_code2.setText("");
                        mEt_code2.requestFocus();

                        mEt_code1.setEnabled(false);
                        mEt_code3.setEnabled(false);
                        mEt_code4.setEnabled(false);
                        mEt_code5.setEnabled(false);
                        mEt_code6.setEnabled(false);
                        return true;
                    }
                }
                return false;
            }
        });

        mEt_code4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mEt_code3.setEnabled(true);
                        // Box 3 is cleared from box 4, which stays empty and is disabled.
                        mEt_code3.setText("");
                        mEt_code3.requestFocus();

                        mEt_code1.setEnabled(false);
                        mEt_code2.setEnabled(false);
                        mEt_code4.setEnabled(false);
                        mEt_code5.setEnabled(false);
                        mEt_code6.setEnabled(false);
                        return true;
                    }
                }
                return false;
            }
        });

        mEt_code5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mEt_code4.setEnabled(true);
                        // From box 5 the delete clears box 4 and moves focus back there.
                        mEt_code4.setText("");
                        mEt_code4.requestFocus();

                        mEt_code1.setEnabled(false);
                        mEt_code2.setEnabled(false);
                        mEt_code3.setEnabled(false);
                        mEt_code5.setEnabled(false);
                        mEt_code6.setEnabled(false);
                        return true;
                    }
                }
                return false;
            }
        });

        mEt_code6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Focus stays on box 6 after it is filled, so the first delete must erase
                        // box 6's own character, and returning false lets default handling do
                        // that. Only an empty box 6 moves back. Example: with "123456" entered,
                        // the first delete leaves "12345" and the second clears box 5 and focuses
                        // it.
                        if (!TextUtils.isEmpty(mEt_code6.getText().toString())) {
                            return false;
                        } else {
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
                }
                return false;
            }
        });
    }

    /**
     * Finds the views and leaves only box 1 enabled, so input always starts at the first box. The
     * watchers then enable the other boxes one at a time.
     */
    private void initView() {
        mIv_back = findViewById(R.id.iv_back);
        mTv_repeat_code = findViewById(R.id.tv_repeat_code);
        mEt_code1 = findViewById(R.id.et_code1);
        mEt_code2 = findViewById(R.id.et_code2);
        mEt_code3 = findViewById(R.id.et_code3);
        mEt_code4 = findViewById(R.id.et_code4);
        mEt_code5 = findViewById(R.id.et_code5);
        mEt_code6 = findViewById(R.id.et_code6);

        mEt_code2.setEnabled(false);
        mEt_code3.setEnabled(false);
        mEt_code4.setEnabled(false);
        mEt_code5.setEnabled(false);
        mEt_code6.setEnabled(false);


        mView_line1 = findViewById(R.id.view_line1);
        mView_line2 = findViewById(R.id.view_line2);
        mView_line3 = findViewById(R.id.view_line3);
        mView_line4 = findViewById(R.id.view_line4);
        mView_line5 = findViewById(R.id.view_line5);
        mView_line6 = findViewById(R.id.view_line6);
    }

    /**
     * Sends nothing unless every box holds text. The six characters are joined in box order, so
     * boxes "4", "0", "7", "1", "9", "3" give code "407193".
     */
    private void login() {
        String num1 = mEt_code1.getText().toString();
        String num2 = mEt_code2.getText().toString();
        String num3 = mEt_code3.getText().toString();
        String num4 = mEt_code4.getText().toString();
        String num5 = mEt_code5.getText().toString();
        String num6 = mEt_code6.getText().toString();
        if (!TextUtils.isEmpty(num1) && !TextUtils.isEmpty(num2) && !TextUtils.isEmpty(num3)
                && !TextUtils.isEmpty(num4) && !TextUtils.isEmpty(num5) && !TextUtils.isEmpty(num6)) {
            LoginBeen mLoginBeen = new LoginBeen();
            mLoginBeen.mobile = mPhone;
            // user is whatever RomdomUtils.getUser() returns. is_login_free and source are fixed
            // at 0 and 4 for this request.
            mLoginBeen.user = RomdomUtils.getUser();
            mLoginBeen.is_login_free = 0;
            mLoginBeen.code = num1 + num2 + num3 + num4 + num5 + num6;
            mLoginBeen.source = 4;
            String mRequest =new Gson().toJson(mLoginBeen);
            // The progress indicator appears only after the request body is built, and each
            // callback path below dismisses it first.
            ProgrssUtil.show(CodeActivity.this);
            HttpManager.init(CodeActivity.this).getApiRequest().login(mRequest).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ProgrssUtil.dismass();
                    String body = response.body();
                    // A null body, as for a non-2xx status, returns with no message and the boxes
                    // unchanged.
                    if(body==null){
                        return;
                    }
                    try {
                        JSONObject mJSONObject=new JSONObject(body);
                        int mCode=mJSONObject.optInt("code");
                        if(mCode==200){
                            // On code 200 the reply's data object supplies token and user_id.
                            // optString turns a missing key into an empty string, and both values
                            // are saved through SpUtil before the next screen opens.
                            JSONObject mData=mJSONObject.optJSONObject("data");
                            String token=mData.optString("token");
                            String user_id=mData.optString("user_id");
                            SpUtil.putToken(KonwledgeApplication.mContext,token);
                            SpUtil.putUseId(KonwledgeApplication.mContext,user_id);
                            // Starts HomeActivity, posts a FinishEvent on the default EventBus for
                            // any subscriber, and then finishes this screen.
                            Intent mIntent=new Intent(CodeActivity.this,HomeActivity.class);
                            startActivity(mIntent);
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        }else{
                            // Any other code shows the server's msg as a centred toast. Box 6
                            // stays enabled and filled, so a delete can still correct the code.
                            String mMsg=mJSONObject.optString("msg");
                            ToastUtil.showCenterToast(KonwledgeApplication.mContext,mMsg);
                        }

                    } catch (JSONException e) {
                        // A malformed reply is only printed to the log; the user gets no message
                        // and nothing else changes.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failure dismisses the indicator and shows the generic
                    // network-error string. The entered code stays in place for another try.
                    ProgrssUtil.dismass();
                    ToastUtil.showCenterToast(KonwledgeApplication.mContext,getString(R.string.net_erro));
                }
            });
        }
    }

}
