/*
 * Shows a set of BaseFragment pages in a ViewPager2, with a TabLayout whose tab labels come from
 * each page's getTitle. newInstance keeps the pages both in a field and, as class names, in the
 * arguments. init runs from onViewCreated, after onCreateView has inflated the layout holding the
 * pager and tabs. It rebuilds the pages from those names when the field is empty, hands them with
 * the host activity to PagedAdapter, and links tabs to pages through a TabLayoutMediator.
 */
package com.soltetro.psflow.toamapp.leave.ui.paged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment

class PagedFragment : BaseFragment() {

    /**
     * Set through newInstance, which also keeps the page classes in the arguments, so a fragment
     * that the system re-creates builds its pages again. One built any other way shows no pages.
     */
    private var fragmentList: List<BaseFragment> = emptyList()

    companion object {
        @JvmStatic
        fun newInstance(fragmentList: List<BaseFragment>): PagedFragment {
            return PagedFragment().apply {
                this.fragmentList = fragmentList
                arguments = Bundle().apply {
                    // Only class names go into the Bundle, so each page is later rebuilt through
                    // the fragment factory, which needs a no-argument constructor for each page
                    // class.
                    putStringArrayList("pages", ArrayList(fragmentList.map { it.javaClass.name }))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_paged, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
    }

    override fun init(containerView: View) {
        val fragment: FragmentActivity = requireActivity()
        // Rebuilding happens only when the field is empty, so an instance from newInstance keeps
        // the objects it was given; with no "pages" argument the list stays empty, and a stored
        // name that is not a BaseFragment subclass makes the cast throw.
        if (fragmentList.isEmpty()) fragmentList = arguments?.getStringArrayList("pages")?.map {
            childFragmentManager.fragmentFactory.instantiate(fragment.classLoader, it) as BaseFragment
        } ?: emptyList()
        val pagerAdapter = PagedAdapter(fragment, fragmentList)

        val pager: ViewPager2 = containerView.findViewById(R.id.pagerLeaveApplication)
        pager.adapter = pagerAdapter

        val tabLayout: TabLayout = containerView.findViewById(R.id.tabsLeaveApplication)

        // Tab titles are read by position from the same list the adapter was given, so tab order
        // matches page order; attach() creates the tabs and keeps them in step with the pager.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = fragmentList[position].getTitle()
        }.attach()
    }
}
