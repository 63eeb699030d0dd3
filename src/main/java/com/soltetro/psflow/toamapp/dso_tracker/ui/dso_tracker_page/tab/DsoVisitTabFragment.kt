/*
 * Shows one DSO visit's details on a pager page. The visit is stored as a Serializable argument
 * under "tmVisitData". The tmVisitData getter reads it back on each access, so the no-arg
 * constructor used by the framework on re-creation still finds it. All views are filled once, in
 * onCreateView.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.soltetro.psflow.toamapp.databinding.DsoVisitTabFragmentBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.TMVisitDataItem

import java.text.SimpleDateFormat
import java.util.Date

class DsoVisitTabFragment() : Fragment() {
    // Kept in the arguments, so a page that the system re-creates keeps its visit.
    constructor(tmVisitData: TMVisitDataItem) : this() {
        arguments = Bundle().apply { putSerializable("tmVisitData", tmVisitData) }
    }

    /**
     * requireArguments throws IllegalStateException if the fragment was built without arguments.
     */
    val tmVisitData: TMVisitDataItem get() = requireArguments().getSerializable("tmVisitData") as TMVisitDataItem

    lateinit var binding: DsoVisitTabFragmentBinding
    lateinit var adapter: DsoVisitPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, since the fragment manager adds the returned view to the container
        // itself.
        binding = DsoVisitTabFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            name.text = tmVisitData.dsoName
            status.text = "Not Found"
            address.text = String.format("DH: %s", (tmVisitData.dhName?:"Not Found"))
            // A missing start time shows "00:00" instead of a formatted time.
            loginTime.text =
                if (tmVisitData.startTime == null) "00:00" else SimpleDateFormat("hh:mm a").format(
                    Date(tmVisitData.startTime!!.toLong())
                )
            // Converted to text, because TextView.setText with an Int would treat the number as a
            // resource id.
            visits.text = tmVisitData.visitCount.toString()

            contact.text = tmVisitData.dsoWallet

            strikeCount.text = tmVisitData.strikeCount.toString()
            // Same placeholder and 12-hour format as the login time, but strikeTime is passed to
            // Date without conversion.
            strikeTime.text =
                if (tmVisitData.strikeTime == null) "00:00" else SimpleDateFormat("hh:mm a").format(
                    Date(tmVisitData.strikeTime!!)
                )
        }
        return binding.root
    }
}
