/*
 * Renders a chat as two kinds of rows, chosen by each message's self field. A value of 1 gives a
 * right-hand bubble with plain text. A value of 0 gives a left-hand reply that shows either a
 * loading GIF or the text with its reference markers turned into blue tappable links.
 * getItemViewType and onBindViewHolder both read self, so the holder created for a type is the one
 * the bind casts to. Marker taps go to the OnNoClickListener with the marker string, and taps on
 * the look-up-references area go to the OnItemClickListener; both listeners are optional.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChatBeen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChatBeen> chatLists = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnNoClickListener mOnNoClickListener;


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Search cursor for reference markers, shared across binds; onBindViewHolder resets it to -1
     * before scanning each message, so the first search starts at index 0.
     */
    private int mPos = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, ChatBeen msgDetailBean);
    }

    public interface OnNoClickListener {
        void onNoClick(View view, ChatBeen msgDetailBean, String ref_no);
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnNoListener(OnNoClickListener onNoListener) {
        mOnNoClickListener = onNoListener;
    }

    public ChatAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the left reply layout and 1 the right layout, matching the self values that
        // getItemViewType returns.
        switch (viewType) {
            case 0:
                return new MessageTextLeftHolder(mInflater.inflate(R.layout.item_msg_left, parent, false));
            case 1:
                return new MessageTextRightHolder(mInflater.inflate(R.layout.item_msg_right, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatBeen chatBeen = chatLists.get(position);
        Log.d("Jimmy_loading", "chatBeen.answer_or_question:" + chatBeen.self);
        // Only self == 1 gets the right holder; every other value is cast to the left holder, so
        // self has to be 0 or 1 to match the holder onCreateViewHolder made.
        if (chatBeen.self == 1) {
            MessageTextRightHolder messageTextRightHolder = (MessageTextRightHolder) holder;
            messageTextRightHolder.tv_right_msg.setText(chatBeen.message);
        } else {
            MessageTextLeftHolder messageTextLeftHolder = (MessageTextLeftHolder) holder;
            Log.d("Jimmy_loading", "chatBeen.isLoading:" + chatBeen.isLoading);
            // While loading, the content block is hidden and its text is left untouched; only the
            // GIF area shows.
            if (chatBeen.isLoading) {
                messageTextLeftHolder.ll_msg_content.setVisibility(View.GONE);
                messageTextLeftHolder.ll_loading.setVisibility(View.VISIBLE);
            } else {
                messageTextLeftHolder.ll_loading.setVisibility(View.GONE);
                messageTextLeftHolder.ll_msg_content.setVisibility(View.VISIBLE);
                mPos = -1;
                List<String> referenceNo = chatBeen.reference_no;
                // A null marker list and an empty one both fall through to plain text without
                // spans.
                if (referenceNo != null) {
                    if (!referenceNo.isEmpty()) {
                        Log.d("Jimmy_span", "referenceNo:" + referenceNo);
                        SpannableString spannableString = new SpannableString(chatBeen.message);
                        Log.d("Jimmy_span", "chatBeen.message:" + chatBeen.message);
                        // Each marker is searched for after the previous match, so repeated
                        // markers link successive occurrences in list order. For "see [1] and [2]"
                        // with markers [1] and [2], the first search starts at 0, finds 4 and
                        // links characters 4 to 6. The second starts at 5, finds 12 and links 12
                        // to 14. A marker that is not found sets the cursor to -1, so the next
                        // search starts again at 0.
                        for (final String no : referenceNo) {
                            final int start = chatBeen.message.indexOf(no, mPos + 1);
                            mPos = start;
                            if (mPos != -1) {
                                // The span captures the marker string and the message, so a tap
                                // reports exactly which marker was touched.
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        Log.d("Jimmy_span", "点击了" + no);
                                        if (mOnNoClickListener != null) {
                                            mOnNoClickListener.onNoClick(view, chatBeen, no);
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);  //去掉下划线
                                    }
                                }, mPos, mPos + no.length(), 33);
                                //修改指定位置的字体颜色
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4080FF")), mPos, mPos + no.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        messageTextLeftHolder.tv_left_msg.setText(spannableString);
                        //开始响应点击事件
                        messageTextLeftHolder.tv_left_msg.setMovementMethod(LinkMovementMethod.getInstance());
                        // A highlight colour of 0 is fully transparent, so a tapped link gets no
                        // coloured background.
                        messageTextLeftHolder.tv_left_msg.setHighlightColor(0);
                    } else {
                        messageTextLeftHolder.tv_left_msg.setText(chatBeen.message);
                    }
                }else {
                    messageTextLeftHolder.tv_left_msg.setText(chatBeen.message);
                }
            }
            if (chatBeen.isSearch == 1) {//需不需要查阅参考文献相关
                messageTextLeftHolder.tv_reference_articles_num.setVisibility(View.VISIBLE);
                messageTextLeftHolder.ll_look_reference_articles.setVisibility(View.VISIBLE);
            } else {
                messageTextLeftHolder.tv_reference_articles_num.setVisibility(View.GONE);
                messageTextLeftHolder.ll_look_reference_articles.setVisibility(View.GONE);
            }
            // The listener is set whether or not the area is visible; a GONE view takes no taps,
            // so it only fires when isSearch is 1.
            messageTextLeftHolder.ll_look_reference_articles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, chatBeen);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each message's self value is used directly as the view type, so it must be one that
        // onCreateViewHolder handles.
        return chatLists.get(position).self;
    }

    @Override
    public int getItemCount() {
        // Returns 0 if setData was given null.
        return chatLists == null ? 0 : chatLists.size();
    }

    /**
     * Holds both states of a reply row, the message block and the loading block, which
     * onBindViewHolder toggles.
     */
    public class MessageTextLeftHolder extends RecyclerView.ViewHolder {
        private TextView tv_left_msg;
        private TextView tv_reference_articles_num;
        private LinearLayout ll_look_reference_articles;

        private GifImageView iv_loading;
        private GifDrawable gifDrawable;

        private LinearLayout ll_msg_content;
        private LinearLayout ll_loading;

        public MessageTextLeftHolder(@NonNull View itemView) {
            super(itemView);
            tv_left_msg = itemView.findViewById(R.id.tv_left_msg);
            iv_loading = itemView.findViewById(R.id.iv_loading);
            ll_msg_content = itemView.findViewById(R.id.ll_msg_content);

            ll_loading = itemView.findViewById(R.id.ll_loading);
            ll_look_reference_articles = itemView.findViewById(R.id.ll_look_reference_articles);
            tv_reference_articles_num = itemView.findViewById(R.id.tv_reference_articles_num);
            // Each left holder creates its own GifDrawable from the new.gif asset and sets it as
            // the loading view's background. If the asset can't be read, the stack trace is
            // printed and the loading view stays without an image.
            try {
                gifDrawable = new GifDrawable(mContext.getAssets(), "new.gif");
                iv_loading.setBackground(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public class MessageTextRightHolder extends RecyclerView.ViewHolder {
        private TextView tv_right_msg;


        public MessageTextRightHolder(@NonNull View itemView) {
            super(itemView);
            tv_right_msg = itemView.findViewById(R.id.tv_right_msg);
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list reach the rows only after
     * another notify call.
     */
    public void setData(List<ChatBeen> data) {
        this.chatLists = data;
        notifyDataSetChanged();
    }
}
