/*
 * An AppCompatEditText whose paste menu action, once a listener is set, skips the normal paste.
 * Instead it hands the clipboard's first item, converted to text, to OnPasterListener. Without a
 * listener, and for every other menu item, the base behaviour runs.
 */
package com.talneren.comrehabilitationknowledge.weight;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：粘贴时不直接粘贴，而是把剪贴板文字交给 OnPasterListener 分配到各个输入框。
 */
public class MyEditText extends AppCompatEditText {

    private OnPasterListener mOnPasterListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasterListener(OnPasterListener listener) {
        this.mOnPasterListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && mOnPasterListener != null) {
            // 剪贴板为空时传空字符串
            String content = "";
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A missing clipboard service or an empty clip leaves content empty, and the listener
            // is still called.
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns a non-text item, such as a URI or intent, into text so the
                // listener always gets a string.
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                if (text != null) {
                    content = text.toString();
                }
            }
            mOnPasterListener.onItemClick(this, content);
            // Returning true marks the paste as handled, so the field's own text is left
            // unchanged.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Receives this field and the pasted text, which may be empty but is never null.
     */
    public interface OnPasterListener {
        void onItemClick(View v, String clipboardContent);
    }
}
