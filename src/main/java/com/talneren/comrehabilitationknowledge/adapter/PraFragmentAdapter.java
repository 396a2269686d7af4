package com.talneren.comrehabilitationknowledge.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment of the list per position. The default item ids are kept,
 * so a page's fragment tag is "f"+position.
 */
public class PraFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public PraFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance each time rather than a new one; positions run 0 to
        // getItemCount()-1, so the list's order and size define the pages.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
