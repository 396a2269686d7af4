/*
 * Shows the course catalogue. Each row gets a type icon from courseType, the title, the summary, a
 * price label, and a cover image that Glide loads from coverUrl. The price label uses the bought
 * string first, then a price with the ¥ sign, then the free string. setCourseBeenList swaps in the
 * list and redraws, and a row tap goes to an optional listener with the position and the course.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.CourseBeen;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MyHolder> {

    public Context mContext;

    private List<CourseBeen> mCourseBeenList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CourseBeen courseBeen);
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CourseListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CourseBeen courseBeen = mCourseBeenList.get(position);
        // Uses icons different from those in CourseAdapter; types other than 1 to 3 set no image,
        // so a recycled row keeps its earlier icon.
        switch (courseBeen.courseType) {
            case 1:
                holder.iv_type.setImageResource(R.mipmap.video);
                break;
            case 2:
                holder.iv_type.setImageResource(R.mipmap.audio);
                break;
            case 3:
                holder.iv_type.setImageResource(R.mipmap.image_text);
                break;
        }
        holder.tv_name.setText(courseBeen.title);
        holder.tv_des.setText(courseBeen.summary);
        // A bought course shows the bought label whatever its price.
        if (courseBeen.is_buy) {
            holder.tv_price.setText(mContext.getString(R.string.buyed));
        } else {
            if (courseBeen.price != 0) {
                // The price is divided by 100 and shown with two decimals, so 1990 shows "¥19.90"
                // and 5 shows "¥0.05".
                double v = (double) ((double)courseBeen.price / 100.0d);
                String format = String.format("%.2f", v);
                holder.tv_price.setText("¥" + format);
            } else {
                // Only a price of exactly 0 reaches the free label.
                holder.tv_price.setText(mContext.getString(R.string.time_free));
            }
        }
        // Glide fetches the cover and sets it on the image view asynchronously, so the bind
        // returns before the image appears.
        Glide.with(mContext).load(courseBeen.coverUrl).into(holder.iv_cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, courseBeen);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Expects setCourseBeenList to have been given a non-null list, as the size is read
        // without a check.
        return mCourseBeenList.size();
    }


    /**
     * Caches the five views of an item_course_list row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_type;
        private TextView tv_name;
        private TextView tv_des;
        private TextView tv_price;
        private ImageView iv_cover;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setCourseBeenList(List<CourseBeen> courseBeens) {
        mCourseBeenList = courseBeens;
        notifyDataSetChanged();
    }

}
