/*
 * Renders MaterialBeen entries as item_image_text rows of text with an optional title, stanza line
 * and picture. setMaterialBeenList replaces the list and redraws all rows. onBindViewHolder shows
 * or hides each optional part depending on whether its string is empty. When an image URL is
 * present, Glide loads the bitmap, and a task posted to the image view then scales it to the
 * view's laid-out width while keeping the aspect ratio.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.MaterialBeen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.MyHolder> {

    public Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private List<MaterialBeen> mMaterialBeenList = new ArrayList<>();

    public ImageTextAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ImageTextAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageTextAdapter.MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageTextAdapter.MyHolder holder, int position) {
        // Keeps this holder out of the reuse pool, so the Glide callback that arrives later writes
        // into the row it was bound for. Without this, the callback could land on a holder that
        // has since been bound to another entry.
        holder.setIsRecyclable(false);
        final MaterialBeen materialBeen = mMaterialBeenList.get(position);
        holder.tv_content.setText(materialBeen.value);
        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view instead of
        // showing blank space. Both branches set visibility, so the row's state depends only on
        // the current entry.
        if (TextUtils.isEmpty(materialBeen.title)) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(materialBeen.title);
        }
        if (TextUtils.isEmpty(materialBeen.stanzas)) {
            holder.tv_stanzas.setVisibility(View.GONE);
        } else {
            holder.tv_stanzas.setVisibility(View.VISIBLE);
            holder.tv_stanzas.setText(materialBeen.stanzas);
        }
        Log.d("Jimmy_url", "materialBeen.imageUrl:" + materialBeen.imageUrl);
        // With no URL, the whole picture container is hidden and no load is started.
        if (TextUtils.isEmpty(materialBeen.imageUrl)) {
            holder.ll_pic.setVisibility(View.GONE);
        } else {
            holder.ll_pic.setVisibility(View.VISIBLE);

            // A CustomTarget built with no size asks Glide for the bitmap at its original
            // dimensions. The scaling below decides the size that is actually shown.
            Glide.with(mContext).asBitmap().load(materialBeen.imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Scale the bitmap to the view's width once it has been laid out, keeping the aspect ratio
                    holder.iv_pic.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            Log.d("Jimmy_width", "width:" + width);
                            Log.d("Jimmy_width", "height:" + height);
                            // Example: an 800x400 bitmap gives a ratio of 2.0. With iv_pic 1080 px
                            // wide, the new height is (int)(1080 / 2.0) = 540, so the scaled copy
                            // is 1080x540. The int cast drops any fraction.
                            float ratio = (float) width / height;
                            Log.d("Jimmy_width", "ratio:" + ratio);
                            int newWidth = holder.iv_pic.getWidth();
                            int newHeight = (int) (newWidth / ratio);

                            Log.d("Jimmy_width", "newWidth:" + newWidth);
                            Log.d("Jimmy_width", "newHeight:" + newHeight);

                            // Filtering set to true smooths the resized image. A new scaled bitmap
                            // is created and shown; the bitmap Glide delivered is passed in as the
                            // source.
                            Bitmap resourceBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, true);
                            holder.iv_pic.setImageBitmap(resourceBitmap);
                        }
                    });
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to setMaterialBeenList counts as zero rows.
        return mMaterialBeenList == null ? 0 : mMaterialBeenList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private ImageView iv_pic;
        private LinearLayout ll_pic;
        private TextView tv_title;
        private TextView tv_stanzas;


        public MyHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            iv_pic = view.findViewById(R.id.iv_pic);
            ll_pic = view.findViewById(R.id.ll_pic);
            tv_title = view.findViewById(R.id.tv_title);
            tv_stanzas = view.findViewById(R.id.tv_stanzas);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion, MaterialBeen materialBeen);
    }

    public void setMaterialBeenList(List<MaterialBeen> materialBeenList) {
        mMaterialBeenList = materialBeenList;
        notifyDataSetChanged();
    }

}
