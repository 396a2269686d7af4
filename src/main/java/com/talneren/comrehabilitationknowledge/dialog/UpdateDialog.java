/*
 * Version-update dialog. It shows the version name and the release notes, and hands the download
 * link to a listener when the update button is tapped. When mandatory equals 1, the cancel button
 * is hidden and back or outside taps cannot close it. Because the update button never dismisses,
 * the dialog then stays until the caller closes it.
 */
package com.talneren.comrehabilitationknowledge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.VersionBeen;

/**
 * 版本更新弹窗，mandatory为1时强制更新，不能取消
 */
public class UpdateDialog extends Dialog {

    private Context mContext;
    private VersionBeen mVersionBeen;

    public interface OnItemClickListener {
        void onItemClick(View view, String downloadUrl);
    }

    // 更新按钮的点击事件回调接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置更新按钮的点击回调
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public UpdateDialog(Context context, VersionBeen versionBeen) {
        // The style is fixed here, unlike the chat dialogs, which take a theme from the caller.
        super(context, R.style.MyUsualDialog2);
        mContext = context;
        mVersionBeen = versionBeen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.update_dialog2, null);
        TextView tv_update_content = inflate.findViewById(R.id.tv_update_content);
        // A non-empty version name goes on its own line above the notes. For example, name "2.1"
        // and content "fixes" give "2.1\nfixes". An empty name gives just "fixes", and a null
        // content shows as an empty string.
        String versionName = TextUtils.isEmpty(mVersionBeen.version_name) ? "" : mVersionBeen.version_name + "\n";
        tv_update_content.setText(versionName + (mVersionBeen.content == null ? "" : mVersionBeen.content));
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The link is passed as stored, without checks, so the listener must handle a
                    // null or empty value.
                    mOnItemClickListener.onItemClick(v, mVersionBeen.link);
                }
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        // Only exactly 1 counts as mandatory. Any other value, including 0 or an unset field,
        // leaves the dialog cancellable.
        boolean mandatory = mVersionBeen.mandatory == 1;
        // 强制更新：隐藏取消，返回键和点击外部也不能关闭
        tv_cancel.setVisibility(mandatory ? View.GONE : View.VISIBLE);
        // setCancelable(false) blocks both the back key and outside taps. Combined with the hidden
        // cancel button, the listener's reaction is the only way out.
        setCancelable(!mandatory);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = this.getWindow();

        //指定Dialog出现的位置
        window.setGravity(Gravity.CENTER);
        //为当前Window指定布局
        window.setContentView(inflate);

        //设置Window背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置Dialog大小
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }
}
