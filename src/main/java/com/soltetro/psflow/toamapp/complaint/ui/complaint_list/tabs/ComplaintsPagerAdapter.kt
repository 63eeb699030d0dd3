/*
 * Supplies the three tabs of the complaint pager. Each position maps to a title and to a
 * ComplaintsFragment built with a list-type constant, so getPageTitle and getItem must stay in
 * step. Any position past 1 gets the resolved list.
 */
package com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the page on screen reaches the resumed state; its neighbours stay started.
 */
class ComplaintsPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {
    override fun getPageTitle(position: Int): CharSequence {
        return when (position){
            0 -> "আমার অনুসন্ধান"
            1 -> "টিমের অনুসন্ধান\n(অমীমাংসিত)"
            else -> "টিমের অনুসন্ধান\n(মীমাংসিত)"
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position){
            0-> ComplaintsFragment(ComplaintsFragment.MY_COMPLAINTS)
            1-> ComplaintsFragment(ComplaintsFragment.OTHER_COMPLAINTS_PENDING)
            else -> ComplaintsFragment(ComplaintsFragment.OTHER_COMPLAINTS_RESOLVED)
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
