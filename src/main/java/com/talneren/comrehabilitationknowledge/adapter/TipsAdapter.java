/*
 * Shows a list of plain strings, one per item_tips row, with no click handling. setTips replaces
 * the list and redraws every row. A null list gives no rows, since getItemCount returns 0 for it.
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

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.MyHolder> {

    public Context mContext;

    private List<String> mTips = new ArrayList<>();

    public TipsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // The string at this position is shown as it is, with no formatting or trimming.
        holder.tv_tips.setText(mTips.get(position));
    }

    @Override
    public int getItemCount() {
        return mTips == null ? 0 : mTips.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_tips;

        public MyHolder(View view) {
            super(view);
            tv_tips = view.findViewById(R.id.tv_tips);
        }
    }

    /**
     * Stores the caller's list reference, so later edits to it only show after another notify.
     */
    public void setTips(List<String> tips){
        mTips = tips;
        notifyDataSetChanged();
    }

}
