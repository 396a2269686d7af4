/*
 * Confirmation dialog for deleting one chat record. A confirm tap hands the record given to the
 * constructor to the listener and leaves the dialog open, so the caller dismisses it. A cancel tap
 * only dismisses it. The whole view is built in onCreate, so the listener must be set before the
 * dialog is shown and confirmed.
 */
package com.talneren.comrehabilitationknowledge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;

/**
 * 删除聊天记录的确认弹窗，确认后由调用方在删除成功时关闭
 */
public class DeleteChatDialog extends Dialog {

    private Context mContext;
    /**
     * The record passed back unchanged on confirm, so the listener knows which item to delete.
     */
    private ChatHistoryBeen mChatHistoryBeen;

    public interface OnItemClickListener {
        void onItemClick(View view, ChatHistoryBeen chatHistoryBeen);
    }

    // 确认按钮的点击事件回调接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置确认按钮的点击回调
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        // With no listener set, the confirm button does nothing and the dialog stays open.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The theme comes from the caller, so the dialog's dim and animation depend on which style is
     * passed.
     */
    public DeleteChatDialog(Context context, int theme, ChatHistoryBeen historyBeen) {
        super(context, theme);
        mContext = context;
        mChatHistoryBeen = historyBeen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with a null root, so the root's own layout size is dropped. The
        // window attributes below set the real size.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.delete_chat, null);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mChatHistoryBeen);
                }
            }
        });
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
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
        // The dialog spans the full window width and only as tall as its content. The transparent
        // background set above lets the layout's own shape show at the edges.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }
}
