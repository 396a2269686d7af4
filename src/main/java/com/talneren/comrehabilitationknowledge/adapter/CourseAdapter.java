/*
 * Shows courses with a title, a rounded completion percentage and an icon picked from courseType,
 * and can cap the list at three rows. setCourseBeenList swaps in the list and redraws, setHasMax
 * turns the cap on or off, and getItemCount applies it. Row taps go to an optional listener with
 * the position and the course.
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

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyHolder> {

    public Context mContext;

    /**
     * When true, getItemCount reports at most 3 rows. setHasMax changes it without notifying, so
     * calling it before setCourseBeenList lets that method's redraw use the new count.
     */
    private boolean hasMax = false;

    private List<CourseBeen> mCourseBeenList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CourseBeen courseBeen);
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CourseAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CourseBeen courseBeen = mCourseBeenList.get(position);
        holder.tv_title.setText(courseBeen.title);
        // Progress is completed over total, e.g. 45 of 60 gives 0.75 and shows "75%"; a total of 0
        // shows "0%".
        double v = courseBeen.totalDuration == 0 ? 0 : (double) courseBeen.completed_duration / (double) courseBeen.totalDuration;
        // Math.round rounds to the nearest percent, so 2 of 3 (66.67) shows "67%".
        int per = (int) Math.round(v * 100);
        holder.tv_per.setText(per + "%");
        // Position and course are captured when the row is bound and are passed to the listener
        // unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, courseBeen);
                }
            }
        });

        // Types other than 1, 2 and 3 set no image, so a recycled row keeps the icon it showed
        // before.
        switch (courseBeen.courseType) {
            case 1:
                holder.iv_type.setImageResource(R.mipmap.c_video);
                break;
            case 2:
                holder.iv_type.setImageResource(R.mipmap.c_audio);
                break;
            case 3:
                holder.iv_type.setImageResource(R.mipmap.c_image);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. With the cap on, 5 courses give 3 rows, while 2 courses give 2
        // rows either way.
        if (mCourseBeenList == null) {
            return 0;
        } else {
            if (mCourseBeenList.size() <= 3) {
                return mCourseBeenList.size();
            } else {
                if (hasMax) {
                    return 3;
                } else {
                    return mCourseBeenList.size();
                }
            }
        }
    }

    /**
     * Caches the title, percentage and type-icon views of an item_course row.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_per;
        private ImageView iv_type;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_per = itemView.findViewById(R.id.tv_per);
            iv_type = itemView.findViewById(R.id.iv_type);
        }
    }

    public void setHasMax(boolean hasMax) {
        this.hasMax = hasMax;
    }

    public void setCourseBeenList(List<CourseBeen> courseBeens) {
        mCourseBeenList = courseBeens;
        notifyDataSetChanged();
    }
}
