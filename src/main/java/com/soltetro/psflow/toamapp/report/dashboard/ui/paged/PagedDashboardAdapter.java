package com.soltetro.psflow.toamapp.report.dashboard.ui.paged;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages for PagedDashboardFragment: one page per fragment, in list order, so page and tab
 * indexes match.
 */
public class PagedDashboardAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    /**
     * Keeps the given list; the pager asks for its pages by position.
     */
    public PagedDashboardAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    /**
     * Returns the fragment at this position.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    /**
     * One page per fragment.
     */
    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
