/*
 * Lists MaterialBeen entries by title only, in item_materials rows. setMaterialBeenList replaces
 * the list and redraws all rows. A tap on a row sends its position and entry to the listener set
 * through setOnClickListener, if one is set.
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
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;

import java.util.ArrayList;
import java.util.List;

public class MeterailAdapter extends RecyclerView.Adapter<MeterailAdapter.MyHolder> {

    public Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private List<MaterialBeen> mMaterialBeenList = new ArrayList<>();

    public MeterailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public MeterailAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_materials, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MeterailAdapter.MyHolder holder, final int position) {
        // pos holds the same value as position; the click handler below uses position directly.
        final int pos = position;
        final MaterialBeen materialBeen = mMaterialBeenList.get(pos);
        holder.tv_pdf_name.setText(materialBeen.title);
        // The listener field is read at tap time, so with none set the tap is ignored. The
        // position reported is the one given when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, materialBeen);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setMaterialBeenList counts as zero rows.
        return mMaterialBeenList == null ? 0 : mMaterialBeenList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_pdf_name;

        public MyHolder(View view) {
            super(view);
            tv_pdf_name = view.findViewById(R.id.tv_pdf_name);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion, MaterialBeen materialBeen);
    }

    /**
     * Stores the caller's list reference and rebinds every row. Edits made to that list afterwards
     * only show after another notify.
     */
    public void setMaterialBeenList(List<MaterialBeen> materialBeenList){
        mMaterialBeenList = materialBeenList;
        notifyDataSetChanged();
    }

}
