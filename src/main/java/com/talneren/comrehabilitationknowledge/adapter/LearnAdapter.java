/*
 * Lists a course's chapters in item_learn rows and decides for each row whether it can be opened.
 * setChapterBeenList sets both the chapters and the purchase flag, setBuy changes only the flag,
 * and setCurrentLearnId marks the chapter last studied; each of these triggers a full rebind.
 * Binding first styles a row as open or locked from the purchase flag and the chapter's isFree
 * value. It then overrides the small label if the chapter's id matches the current one. Only open
 * rows get a click listener, which passes the position and the chapter to the OnItemClickListener.
 */
package com.talneren.comrehabilitationknowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talneren.comrehabilitationknowledge.R;
import com.talneren.comrehabilitationknowledge.data.ChapterBeen;

import java.util.ArrayList;
import java.util.List;

public class LearnAdapter extends RecyclerView.Adapter<LearnAdapter.MyHolder> {

    public Context mContext;
    /**
     * Fixed at construction. A value of 3 selects the second trial label text; any other value
     * selects the first.
     */
    private int mCourse_type;
    private boolean isBuy = false;
    private OnItemClickListener mOnItemClickListener;
    private List<ChapterBeen> mChapterBeenList = new ArrayList<>();
    /**
     * Stays -1 until setCurrentLearnId is called, so no row gets the last-studied mark unless a
     * chapter id is -1.
     */
    private int mCurrentLearnId = -1;

    public LearnAdapter(Context mContext,int course_type) {
        this.mContext = mContext;
        this.mCourse_type = course_type;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public LearnAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LearnAdapter.MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_learn, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LearnAdapter.MyHolder holder, final int position) {
        final ChapterBeen chapterBeen = mChapterBeenList.get(position);
        holder.tv_learn_num.setText(chapterBeen.name);
        holder.tv_learn_name.setText(chapterBeen.title);
        // The label text is set on every bind, before the branches below. This means a reused
        // holder drops the last-studied text when it shows another chapter.
        if (mCourse_type != 3){
            holder.tv_learn_try.setText("（试听）");
        }else {
            holder.tv_learn_try.setText("（试看）");
        }

        if (!isBuy) {    //如果未购买课程则只有免费的可以点击
            // Only isFree == 1 counts as free. A value of 0, or any other value, gives the locked
            // style.
            if (chapterBeen.isFree == 1) {
                holder.tv_learn_try.setVisibility(View.VISIBLE);
                holder.iv_play.setImageResource(R.mipmap.new_play);
                holder.ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_grayline_bg));
                holder.tv_learn_num.setTextColor(Color.parseColor("#1D2129"));
                holder.tv_learn_name.setTextColor(Color.parseColor("#1D2129"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position, chapterBeen);
                        }
                    }
                });
            } else {
                holder.tv_learn_try.setVisibility(View.GONE);
                holder.iv_play.setImageResource(R.mipmap.lock);
                holder.ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.f2f3f5_line_bg));
                holder.tv_learn_num.setTextColor(Color.parseColor("#CC86909C"));
                holder.tv_learn_name.setTextColor(Color.parseColor("#CC86909C"));
                // Clearing the listener matters because holders are reused: a holder that last
                // showed an open chapter would otherwise still open this locked one.
                holder.itemView.setOnClickListener(null);
            }
        } else {
            // Once the course is bought, every chapter is open and the trial label is hidden,
            // whatever isFree holds.
            holder.tv_learn_try.setVisibility(View.GONE);
            holder.iv_play.setImageResource(R.mipmap.new_play);
            holder.ll_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white_grayline_bg));
            holder.tv_learn_num.setTextColor(Color.parseColor("#1D2129"));
            holder.tv_learn_name.setTextColor(Color.parseColor("#1D2129"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, chapterBeen);
                    }
                }
            });
        }

        // Runs after the purchase branches and takes priority over them: the matching row always
        // shows the last-studied label in blue. This holds even when the row is locked. Example:
        // isBuy false, isFree 0, and an id equal to mCurrentLearnId give a lock icon, no click,
        // and a visible label.
        if (mCurrentLearnId == chapterBeen.id) {
            holder.tv_learn_try.setVisibility(View.VISIBLE);
            holder.tv_learn_try.setText("（上次学到这里）");
            holder.tv_learn_try.setTextColor(Color.parseColor("#4080FF"));
        } else {
            // Other rows get the gray color back, so a reused holder does not keep the blue.
            holder.tv_learn_try.setTextColor(Color.parseColor("#86909C"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to setChapterBeenList counts as zero rows.
        return mChapterBeenList == null ? 0 : mChapterBeenList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_learn_num;
        private TextView tv_learn_try;
        private ImageView iv_play;
        private LinearLayout ll_bg;
        private TextView tv_learn_name;

        public MyHolder(View view) {
            super(view);
            tv_learn_num = view.findViewById(R.id.tv_learn_num);
            tv_learn_try = view.findViewById(R.id.tv_learn_try);
            iv_play = view.findViewById(R.id.iv_play);
            ll_bg = view.findViewById(R.id.ll_bg);
            tv_learn_name = view.findViewById(R.id.tv_learn_name);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion, ChapterBeen chapterBeen);
    }

    /**
     * Sets the flag before swapping in the list, so the single notify binds the new chapters with
     * the new purchase state.
     */
    public void setChapterBeenList(List<ChapterBeen> chapterBeenList, boolean isBuy) {
        this.isBuy = isBuy;
        mChapterBeenList = chapterBeenList;
        notifyDataSetChanged();
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
        notifyDataSetChanged();
    }

    public void setCurrentLearnId(int learnId) {
        mCurrentLearnId = learnId;
        notifyDataSetChanged();
    }

}
