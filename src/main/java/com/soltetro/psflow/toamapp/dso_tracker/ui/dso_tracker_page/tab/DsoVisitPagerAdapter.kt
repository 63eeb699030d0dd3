/*
 * Gives the pager one DSO visit page per item in visitList. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * lets only the page on screen reach the resumed state.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soltetro.psflow.toamapp.dso_tracker.model.TMVisitDataItem

class DsoVisitPagerAdapter(manager: FragmentManager, val visitList: List<TMVisitDataItem>) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return visitList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The fallback uses the zero-based position, so a first item with no name is titled "DSO
        // 0".
        return this.visitList[position].dsoName ?: "DSO $position"
    }


    override fun getItem(position: Int): Fragment {
        return DsoVisitTabFragment(visitList[position])
    }

}
