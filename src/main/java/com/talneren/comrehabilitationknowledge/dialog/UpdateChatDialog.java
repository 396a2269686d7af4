/*
 * Long-press menu for a chat record, offering rename and delete. Each option forwards its click
 * view to its own listener and does not dismiss, so the caller closes the dialog. The window is
 * anchored at the top-start corner and shifted down by the y given to the constructor, placing the
 * menu at the pressed item's height. Tapping outside the menu dismisses it.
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

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;

/**
 * 长按聊天记录弹出的菜单：重命名、删除，显示在条目所在的高度
 */
public class UpdateChatDialog extends Dialog {

    private Context mContext;
    /**
     * Vertical offset in pixels, measured from the top of the window area, applied in onCreate.
     */
    private int mY;
    private ChatHistoryBeen mChatHistoryBeen;

    public interface OnItemRenameListener {
        void onRenameClick(View view);
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(View view);
    }

    private OnItemRenameListener mOnItemRenameListener;
    private OnItemDeleteListener mOnItemDeleteListener;

    /**
     * 设置重命名的点击回调
     */
    public void setOnRenameListener(OnItemRenameListener onItemRenameListener) {
        mOnItemRenameListener = onItemRenameListener;
    }

    /**
     * 设置删除的点击回调
     */
    public void setOnDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    /**
     * y must already be in pixels relative to the window's top. It is read only once, in onCreate,
     * so changing the position means creating a new dialog.
     */
    public UpdateChatDialog(Context context, int theme, int y, ChatHistoryBeen historyBeen) {
        super(context, theme);
        mContext = context;
        mY = y;
        mChatHistoryBeen = historyBeen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_chat, null);
        inflate.findViewById(R.id.ll_rename_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemRenameListener != null) {
                    // A null listener turns the tap into a no-op and the menu stays open.
                    mOnItemRenameListener.onRenameClick(v);
                }
            }
        });
        inflate.findViewById(R.id.ll_delete_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener != null) {
                    mOnItemDeleteListener.onDeleteClick(v);
                }
            }
        });

        //不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap dismisses without calling either listener.
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();

        //显示在长按条目的位置
        window.setGravity(Gravity.TOP | Gravity.START);
        //为当前Window指定布局
        window.setContentView(inflate);

        //设置Window背景为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置Dialog大小和位置
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Both dimensions wrap the content, so the menu is only as wide as its two rows and does
        // not span the screen.
        wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With TOP gravity, y pushes the menu down from the top edge. For example, y = 600 puts
        // the menu's top 600 px below the top of the window area.
        wlp.y = mY;
        window.setAttributes(wlp);
    }
}
