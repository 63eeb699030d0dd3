/*
 * Hosts child pages in a ViewPager2 with a TabLayout kept in step by a TabLayoutMediator.
 * newInstance holds the page instances and also stores their class names in the arguments. If the
 * system re-creates the fragment and the list is gone, initView builds the pages again from those
 * names. Tab titles depend only on the page position.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui.paged;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltetro.psflow.toamapp.R;

import java.util.ArrayList;
import java.util.List;

public class PagedDashboardFragment extends Fragment {

    /**
     * Null after a re-creation, because only the arguments survive it; initView fills it again.
     */
    private List<Fragment> fragments;

    /**
     * The list order sets both page order and tab titles. The page classes are also kept in the
     * arguments, so a fragment that the system re-creates builds its pages again.
     */
    public static PagedDashboardFragment newInstance(List<Fragment> fragments) {
        PagedDashboardFragment fragment = new PagedDashboardFragment();
        fragment.fragments = fragments;
        ArrayList<String> pages = new ArrayList<>();
        // Only each page's class is kept, not any arguments set on the page.
        for (Fragment page : fragments) pages.add(page.getClass().getName());
        Bundle args = new Bundle();
        args.putStringArrayList("pages", pages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paged_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View convertView) {
        if (fragments == null) {
            fragments = new ArrayList<>();
            for (String page : requireArguments().getStringArrayList("pages"))
                fragments.add(getChildFragmentManager().getFragmentFactory().instantiate(requireActivity().getClassLoader(), page));
        }
        PagedDashboardAdapter adapter = new PagedDashboardAdapter(requireActivity(), fragments);
        ViewPager2 pager = convertView.findViewById(R.id.pagerDashboard);
        pager.setAdapter(adapter);
        TabLayout tabbar = convertView.findViewById(R.id.tabsDashboard);
        // Titles follow position. Position 0 is "Primary" and 1 is "Breakdown", and a third or
        // later page gets the dashboard activity title string.
        TabLayoutMediator mediator = new TabLayoutMediator(tabbar, pager, (tab, position) -> {
            switch (position) {
                case 0: {
                    tab.setText("Primary");
                } break;
                case 1: {
                    tab.setText("Breakdown");
                } break;
                default: {
                    tab.setText(R.string.activity_title_dashboard);
                } break;
            }
        });
        // Runs after pager.setAdapter, because TabLayoutMediator.attach throws if the ViewPager2
        // has no adapter yet.
        mediator.attach();
    }
}
