/*
 * Shows search results as a numbered list of item_article rows. setRetrievalBeenList swaps in the
 * whole list and redraws every row. onBindViewHolder fills each row with a numbered topic, the
 * short content and a label chosen from docType. A row tap is passed, with its position and item,
 * to the listener given to setOnClickListener; with no listener set, taps are ignored.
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
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.MyHolder> {

    /**
     * Used only to get a LayoutInflater for item_article rows.
     */
    public Context mContext;

    /**
     * Starts empty so getItemCount returns 0 before any list is set; setRetrievalBeenList replaces
     * it with the caller's own list rather than copying entries.
     */
    private List<RetrievalBeen> mRetrievalBeenList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RetrievalBeen retrievalBeen);
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ArticleAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RetrievalBeen retrievalBeen = mRetrievalBeenList.get(position);
        // Numbers rows from 1, so position 0 with docTopic "Gait training" shows "1. Gait
        // training".
        String title = "" + (position + 1) + ". " + retrievalBeen.docTopic;
        holder.tv_title.setText(title);
        holder.tv_des.setText(retrievalBeen.shortContent);

        // The listener is rebuilt on each bind, so a recycled row reports the position and item it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, retrievalBeen);
                }
            }
        });
        String docType = retrievalBeen.docType;
        // A null or unknown docType clears the label, so a recycled holder doesn't keep its last one.
        switch (docType == null ? "" : docType) {
            case "book":
                holder.tv_type.setText("书籍");
                break;
            case "blog":
                holder.tv_type.setText("专业博客");
                break;
            case "article":
                holder.tv_type.setText("学术论文");
                break;
            default:
                holder.tv_type.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 if setRetrievalBeenList was given null.
        return mRetrievalBeenList == null ? 0 : mRetrievalBeenList.size();
    }

    /**
     * Caches the three text views of an item_article row so that binding needs no view lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_des;
        private TextView tv_type;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Redraws every row at once, because it cannot tell which entries changed.
     */
    public void setRetrievalBeenList(List<RetrievalBeen> retrievalBeenList) {
        mRetrievalBeenList = retrievalBeenList;
        notifyDataSetChanged();
    }
}
