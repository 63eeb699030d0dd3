package com.soltetro.psflow.toamapp.complaint.ui.complaint_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.ComplaintsPagerAdapter
import com.soltetro.psflow.toamapp.databinding.FragmentComplaintListBinding

/**
 * Clicks on the add-new button are passed to the callback given here, not handled by this
 * fragment. A fragment that the system re-creates has none and passes them to its host activity.
 */
class ComplaintListFragment(val callback: OnCreateNewCalled? = null) : Fragment() {
    lateinit var binding : FragmentComplaintListBinding
    lateinit var adapter: ComplaintsPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComplaintListBinding.inflate(inflater, container, false)

        setUpUI()

        return binding.root
    }

    private fun setUpUI() {
        adapter = ComplaintsPagerAdapter(childFragmentManager)
        // With three tabs, a limit of 2 keeps every tab's page alive from any selected tab.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = adapter
        // Tab labels come from the adapter's getPageTitle.
        binding.tab.setupWithViewPager(binding.pager)

        binding.addNew.setOnClickListener { (callback ?: activity as OnCreateNewCalled).onCall() }
    }

    interface OnCreateNewCalled {
        fun onCall()
    }
}
