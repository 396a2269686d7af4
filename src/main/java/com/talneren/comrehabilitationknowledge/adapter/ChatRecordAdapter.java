/*
 * Lists saved conversations. Each row shows the record's topic and its updateAt time passed
 * through WeiXinTimeFormat.formatWeiXinTime. setChatHistoryBeens swaps in the list and redraws,
 * and getChatHistoryBeens hands back that same list. Taps and long presses on a row go, with
 * position and record, to two separate optional listeners.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChatHistoryBeen;
import com.talneren.comrehabilitationknowledge.utils.WeiXinTimeFormat;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordAdapter extends RecyclerView.Adapter<ChatRecordAdapter.MyHolder> {
    public Context mContext;

    /**
     * Starts empty; after setChatHistoryBeens it is the caller's own list, which
     * getChatHistoryBeens returns unchanged.
     */
    private List<ChatHistoryBeen> mChatHistoryBeens = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatHistoryBeen chatHistoryBeen);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ChatHistoryBeen chatHistoryBeen);
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ChatRecordAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ChatHistoryBeen chatHistoryBeen = mChatHistoryBeens.get(position);
        holder.tv_title.setText(chatHistoryBeen.chatTopic);
        holder.tv_date.setText(WeiXinTimeFormat.formatWeiXinTime(chatHistoryBeen.updateAt));

        // Returning true marks the long press as handled, so the ordinary click listener does not
        // also fire when the finger lifts; this holds even when no long-press listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(view, position, chatHistoryBeen);
                }
                return true;
            }
        });
        // Position and record are captured at bind time, so they describe the row as it was last
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, chatHistoryBeen);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 if setChatHistoryBeens was given null.
        return mChatHistoryBeens == null ? 0 : mChatHistoryBeens.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_date;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

    public void setChatHistoryBeens(List<ChatHistoryBeen> chatHistoryBeenList) {
        mChatHistoryBeens = chatHistoryBeenList;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it reach the rows
     * only after a notify call.
     */
    public List<ChatHistoryBeen> getChatHistoryBeens(){
        return mChatHistoryBeens;
    }
}
