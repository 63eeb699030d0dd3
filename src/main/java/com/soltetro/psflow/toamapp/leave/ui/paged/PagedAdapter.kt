package com.soltetro.psflow.toamapp.leave.ui.paged

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment

/**
 * One page per fragment, in list order, so page and tab indexes match.
 */
class PagedAdapter(
    activity: FragmentActivity,
    private val fragmentList: List<BaseFragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
