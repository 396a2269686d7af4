/*
 * Shows a list of RetrievalBeen search results in a RecyclerView, one dialog_item_article row per
 * entry. The caller hands in the list with setRetrievalBeenList, which replaces the reference and
 * redraws every row. onBindViewHolder then fills the title, short content and a type label from
 * the entry at that position. A tap on a row's root layout goes to the listener given through
 * setOnClickListener, if one is set, together with the position and the entry.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.RetrievalBeen;

import java.util.ArrayList;
import java.util.List;

public class DialogArticleAdapter extends RecyclerView.Adapter<DialogArticleAdapter.MyHolder> {

    public Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty so getItemCount is 0 before any list is set. setRetrievalBeenList stores the
     * caller's list reference itself, so later edits to that list only show after another notify.
     */
    private List<RetrievalBeen> mRetrievalBeenList = new ArrayList<>();

    public DialogArticleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public DialogArticleAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogArticleAdapter.MyHolder(LayoutInflater.from(mContext).inflate(R.layout.dialog_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DialogArticleAdapter.MyHolder holder, final int position) {
        final RetrievalBeen retrievalBeen = mRetrievalBeenList.get(position);
        // Joins the reference number and the topic with ". ", e.g. 3 and "Gait training" give "3.
        // Gait training".
        String title = retrievalBeen.reference_no + ". " + retrievalBeen.docTopic;
        holder.tv_title.setText(title);
        holder.tv_des.setText(retrievalBeen.shortContent);

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps. With none set, a tap does nothing.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Jimmy_docType","mOnItemClickListener:"+mOnItemClickListener);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, retrievalBeen);
                }
            }
        });

        // Only "article", "book" and "blog" set a label; any other or a null docType clears it, so a
        // recycled holder doesn't keep its last one.
        switch (retrievalBeen.docType == null ? "" : retrievalBeen.docType) {
            case "article":
                holder.tv_type.setText("学术论文");
                break;
            case "book":
                holder.tv_type.setText("书籍");
                break;
            case "blog":
                holder.tv_type.setText("专业博客");
                break;
            default:
                holder.tv_type.setText("");
                break;
        }

        // The spacer below each row is hidden only on the last row. With 5 entries, position 4
        // hides it and positions 0 to 3 show it. Both branches set visibility because holders are
        // reused across positions.
        if (position == mRetrievalBeenList.size() - 1){
            holder.view_blank.setVisibility(View.GONE);
        }else {
            holder.view_blank.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // A null list passed to setRetrievalBeenList counts as no rows instead of failing.
        return mRetrievalBeenList == null ? 0 : mRetrievalBeenList.size();
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets text, visibility and the
     * click listener.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_des;
        private TextView tv_type;
        private LinearLayout ll_root;
        private View view_blank;

        public MyHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_des = view.findViewById(R.id.tv_des);
            tv_type = view.findViewById(R.id.tv_type);
            view_blank = view.findViewById(R.id.view_blank);
            ll_root = view.findViewById(R.id.ll_root);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion, RetrievalBeen retrievalBeen);
    }

    public void setRetrievalBeenList(List<RetrievalBeen> retrievalBeenList){
        mRetrievalBeenList = retrievalBeenList;
        notifyDataSetChanged();
    }

}
