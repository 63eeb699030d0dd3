/*
 * Feeds a ViewPager2 a caller-supplied list of fragments. Each page position returns the fragment
 * at that index, and the page count is the list's size, so positions run from 0 to size minus 1.
 */
package com.sslwireless.ui.create_new_project;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the other-company POSM form: one tab fragment per competitor, in the given order.
 */
public class AddPosmPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public AddPosmPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the existing instance at that index instead of building a new one; an index
        // outside the list throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
