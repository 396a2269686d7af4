/*
 * Shows a consent dialog docked to the bottom of the screen, with a notice whose two bracketed
 * titles are tappable links. Both links open LoadUrlActivity: the user agreement passes type 1 and
 * the privacy policy passes type 0. Disagree closes the dialog. Agree only forwards the tap to the
 * listener, so the caller decides what happens next, including whether to dismiss. The view, the
 * spans and the window settings are all built in onCreate.
 */
package com.talneren.comrehabilitationknowledge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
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

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.activity.LoadUrlActivity;

public class PriviceDialog extends Dialog {

    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    // 同意按钮的点击事件回调接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置同意按钮的点击回调
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        // The listener may be set any time before the user taps agree. If it is null, the agree
        // button does nothing.
        mOnItemClickListener = onItemClickListener;
    }

    public PriviceDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.service_ser, null);
        TextView tv_pri = inflate.findViewById(R.id.tv_pri);
        // A transparent highlight stops the link area from flashing a background colour when
        // tapped.
        tv_pri.setHighlightColor(Color.TRANSPARENT);
        String content = "为了更好地保障您的合法权益，请您阅读并同意以下协议《用户协议》《隐私权政策》";
        SpannableString spannableString = new SpannableString(content);

        String excerpt = "《用户协议》";
        // Each excerpt must appear word for word in content, or indexOf returns -1 and setSpan
        // throws. With the current text, 《用户协议》 starts at 25 and is 6 chars long, giving the range
        // 25 to 31.
        int excerptStart = content.indexOf(excerpt);
        int excerptEnd = excerptStart + excerpt.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;

            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, LoadUrlActivity.class);
                // Type 1 identifies the user agreement for LoadUrlActivity.
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        }, excerptStart, excerptEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4080FF")), excerptStart,
                excerptEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 《隐私权政策》 is 7 chars long and follows the first link, so it spans 31 to 38, the end of
        // content.
        String excerpt1 = "《隐私权政策》";
        int excerptStart1 = content.indexOf(excerpt1);
        int excerptEnd1 = excerptStart1 + excerpt1.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;

            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, LoadUrlActivity.class);
                // Type 0 identifies the privacy policy for LoadUrlActivity.
                intent.putExtra("type", 0);
                mContext.startActivity(intent);
            }
        }, excerptStart1, excerptEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4080FF")), excerptStart1,
                excerptEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpans.
        tv_pri.setMovementMethod(LinkMovementMethod.getInstance());
        tv_pri.setText(spannableString);
        TextView tv_disagree = inflate.findViewById(R.id.tv_disagree);
        TextView tv_agree = inflate.findViewById(R.id.tv_agree);
            tv_disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // This handler does not dismiss. The dialog stays open until the listener closes it.
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v);
                    }
                }
            });

        //不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = this.getWindow();

        //指定Dialog出现的位置
        window.setGravity(Gravity.BOTTOM );

        //为当前Window指定布局
        window.setContentView(inflate);

        //设置Window背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置Dialog大小
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width and content height, together with bottom gravity, make the dialog sit across
        // the bottom of the screen.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }
}
