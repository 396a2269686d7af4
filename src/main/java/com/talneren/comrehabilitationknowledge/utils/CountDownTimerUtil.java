/*
 * Runs a countdown on a TextView: while ticking the view is disabled, restyled and shows the
 * seconds left, and on finish it is enabled again, restyled back and shows the given text. Nothing
 * happens until the caller calls start().
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talneren.comrehabilitationknowledge.R;

public class CountDownTimerUtil extends CountDownTimer {
    private TextView tv;
    private String text_onFinish;
    private Context mContext;
    /**
     * The context for strings and drawables is taken from the view, so tv must be non-null.
     */
    public CountDownTimerUtil(long millisInFuture, long countDownInterval, TextView tv, String text_onFinish) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.tv = tv;
        this.text_onFinish = text_onFinish;//结束倒计时显示的内容
        mContext = tv.getContext();
    }

    /**
     * 计时过程显示
     */
    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        tv.setEnabled(false);
        tv.setTextColor(Color.parseColor("#94BFFF"));
        tv.setBackground( ContextCompat.getDrawable(mContext,R.drawable.repeat_send2));
        // Integer division truncates, so 59,800 ms left shows 59.
        String value = String.format(mContext.getString(R.string.countsown),millisUntilFinished/1000 + "");
        tv.setText(value);
    }

    /**
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        tv.setClickable(true);
        tv.setEnabled(true);
        tv.setTextColor(Color.parseColor("#4080FF"));
        tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.repeat_send1));
        tv.setText(text_onFinish);
    }
}
