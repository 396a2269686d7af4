/*
 * Shows a splash screen, then sends the user to LoginActivity or HomeActivity. The choice depends
 * on whether an auth token is stored. If the agreement flag from SpUtil is already set, routing
 * waits 2000 ms on mHandler. Otherwise a non-cancelable agreement dialog is shown, and nothing
 * moves on until the user taps agree or disagree. Agreeing stores the flag, calls the
 * application's init() and routes at once. Disagreeing only closes the activity. Both agreement
 * texts inside the dialog body are tappable links that open LoadUrlActivity with different "type"
 * extras.
 */
package com.talneren.comrehabilitationknowledge.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talneren.comrehabilitationknowledge.KonwledgeApplication;
import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.utils.AntiShakeUtils;
import com.talneren.comrehabilitationknowledge.utils.SpUtil;
import com.talneren.silent.ui.base.BaseActivity;

public class SpashActivity extends BaseActivity {

    /**
     * Built with the looper of the thread that creates the activity. Its queue holds only the
     * delayed routing Runnable from goToApp, which lets onDestroy cancel it.
     */
    private Handler mHandler=new Handler();
    /**
     * Assigned near the end of showProtectDialog, before show(). The button listeners read it only
     * at click time, so by then it is non-null.
     */
    private AlertDialog mProtectDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_spash);

        // When the flag is set, the dialog is skipped entirely. Application init() is then not
        // called from this class.
        if (SpUtil.getAgreeProtect(KonwledgeApplication.mContext)) {
            goToApp();
        }else {
            showProtectDialog();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending Runnable and message on this handler. The delayed
        // routing therefore cannot start another activity after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean needChangeStatusColor() {
        return true;
    }

    /**
     * Waits 2000 ms before routing. The Runnable is posted on mHandler and removed in onDestroy,
     * so it does not run once the activity is left before the delay ends.
     */
    private void goToApp() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty is true for both null and "". A missing token and an empty one
                // both lead to LoginActivity.
                if (TextUtils.isEmpty(SpUtil.getToken(SpashActivity.this))) {
                    Intent intent=new Intent(SpashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(SpashActivity.this,HomeActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        },2000);
    }
    private void showProtectDialog() {
        //加载布局
        View editView = LayoutInflater.from(this).inflate(R.layout.dialog_agree, null);
        TextView textView=editView.findViewById(R.id.tv_agree_content);
        TextView mTv_disagree = editView.findViewById(R.id.tv_disagree);
        mTv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AntiShakeUtils reports the click on this view as invalid. The
                // dismiss and finish below then do not run for that click.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                mProtectDialog.dismiss();
                // No flag is written on this path. The next onCreate reads the same state and
                // shows the dialog again.
                finish();
            }
        });
        editView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                mProtectDialog.dismiss();
                // The flag is stored before init() and routing, so a later launch takes the
                // goToApp branch. Routing here is immediate, without the 2000 ms delay.
                SpUtil.putAgreeProtect(SpashActivity.this,true);
                KonwledgeApplication konwledgeApplication = (KonwledgeApplication) getApplicationContext();
                konwledgeApplication.init();
                if (TextUtils.isEmpty(SpUtil.getToken(KonwledgeApplication.mContext))) {
                    Intent intent=new Intent(SpashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(SpashActivity.this,HomeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // Both link strings are located inside content with indexOf, which finds the first
        // occurrence. For example, if content is "Read A and B" and aggrement2 is "A", then
        // aggrement2start is 5 and the span covers [5, 6).
        String content = getString(R.string.agree_content);
        String aggrement2 = getString(R.string.aggrement2);
        String aggrement3 = getString(R.string.aggrement4);
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's link colour but removes the underline that ClickableSpan draws
                // by default.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent1=new Intent(SpashActivity.this,LoadUrlActivity.class);
                // The first link sends type 1 and the second link sends type 0. LoadUrlActivity
                // receives the value under the key "type".
                intent1.putExtra("type",1);
                startActivity(intent1);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent2=new Intent(SpashActivity.this,LoadUrlActivity.class);
                intent2.putExtra("type",0);
                startActivity(intent2);
            }
        };
        int aggrement2start = content.indexOf(aggrement2);
        int aggrement4start = content.indexOf(aggrement3);
        spannableString.setSpan(clickableSpan1, aggrement2start, aggrement2start + aggrement2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, aggrement4start, aggrement4start + aggrement3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Two separate colour span objects are needed because one span instance can be attached at
        // only one range of a Spannable.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#165DFF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#165DFF"));
        spannableString.setSpan(colorSpan1, aggrement2start, aggrement2start + aggrement2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, aggrement4start, aggrement4start + aggrement3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView are not delivered to the ClickableSpan
        // onClick methods.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        // A transparent highlight stops a coloured box from showing over the link while it is
        // pressed.
        textView.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

        mProtectDialog = (new AlertDialog.Builder(this, R.style.MyUsualDialog2)).create();
        // Not cancelable, so Back and outside touches cannot close the dialog. The user has to
        // choose one of the two buttons.
        mProtectDialog.setCancelable(false);
        if (!mProtectDialog.isShowing()) {
            mProtectDialog.show();
        }


        // The window is changed after show(). setContentView then replaces the dialog's default
        // content with the inflated layout, and the attributes make it full width and only as tall
        // as its content.
        Window window=mProtectDialog.getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setContentView(editView);
        // 效果关键代码
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

}
