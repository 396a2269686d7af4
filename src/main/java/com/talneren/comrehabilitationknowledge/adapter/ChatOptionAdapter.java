/*
 * Offers a fixed set of suggested questions as tappable rows. The constructor fills in three
 * preset strings, and each row shows one of them. A tap hands that row's text to the listener
 * given to setOnClickListener, if one is set.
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

import java.util.ArrayList;
import java.util.List;

public class ChatOptionAdapter extends RecyclerView.Adapter<ChatOptionAdapter.MyHolder> {

    public Context mContext;

    /**
     * Filled only by the constructor and changed by no method here, so every instance shows the
     * same three rows.
     */
    private List<String> mOptions = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String content);
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ChatOptionAdapter(Context context) {
        mContext = context;
        mOptions.add("我的孩子不能集中注意力");
        mOptions.add("我的孩子有暴力倾向");
        mOptions.add("我的孩子不理我");
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String content = mOptions.get(position);
        holder.tv_content.setText(content);
        // The captured text, not the position, is passed on, so the listener gets exactly what the
        // row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOptions == null ? 0 : mOptions.size();
    }

    /**
     * Holds the single text view of an item_chat_option row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

}
