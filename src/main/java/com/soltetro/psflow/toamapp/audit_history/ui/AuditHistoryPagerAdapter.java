package com.soltetro.psflow.toamapp.audit_history.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the audit history screen, one per fragment in the given order (daily, then MTD).
 */
public class AuditHistoryPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public AuditHistoryPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
