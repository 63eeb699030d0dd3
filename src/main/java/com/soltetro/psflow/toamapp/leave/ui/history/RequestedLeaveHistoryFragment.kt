/*
 * Shows requested leave applications as a paged, pull-to-refresh list driven by
 * RequestedLeaveHistoryViewModel. Resuming or swiping resets the last-page flag, empties the held
 * list and loads again from the start. Scrolling to the bottom loads more until the view model
 * marks the last item received. Each list emission goes to the adapter and stops the spinner.
 * Tapping a row opens a view-only dialog that asks for the applicant's leave summary and fills it
 * in once a fresh value arrives. A false session status logs the user out.
 */
package com.soltetro.psflow.toamapp.leave.ui.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.leave.ui.ApprovalSequenceAdapter
import com.soltetro.psflow.toamapp.operation.AuthOperation
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.Operation
import com.tfb.fbtoast.FBToast
import org.kodein.di.direct
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

class RequestedLeaveHistoryFragment : BaseFragment() {

    /**
     * Assigned in init, which runs from onViewCreated; onResume uses it, and the fragment
     * lifecycle reaches onViewCreated first.
     */
    private lateinit var layoutSwipeRefresh: SwipeRefreshLayout

    // The view model factory is resolved from the DI container
    @Suppress("UNCHECKED_CAST")
    private val vm: RequestedLeaveHistoryViewModel by lazy {
        val factory = direct.directDI.Instance(
            typeToken(object : TypeReference<ViewModelProvider.Factory>() {}.superType) as TypeToken<ViewModelProvider.Factory>,
            null
        )
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // and its paging state.
        ViewModelProvider(this, factory).get(RequestedLeaveHistoryViewModel::class.java)
    }

    override fun getTitle(): String {
        return "হিস্ট্রি"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_requested_leave_hostory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
    }

    /**
     * Every resume starts over from the first page: the flag is reset and the current list is
     * cleared in place before the load.
     */
    override fun onResume() {
        super.onResume()
        // The spinner stays on until the list observer receives a value.
        layoutSwipeRefresh.isRefreshing = true
        vm.updateLastDataReceived(false)
        vm.requestedApplicationHistory.value?.clear()
        vm.loadRequestedApplicationHistory()
    }

    @SuppressLint("SetTextI18n")
    override fun init(containerView: View) {

        layoutSwipeRefresh = containerView.findViewById(R.id.layoutSwipeRefresh)
        // A pull-to-refresh does the same reset as onResume.
        layoutSwipeRefresh.setOnRefreshListener {
            vm.updateLastDataReceived(false)
            vm.requestedApplicationHistory.value?.clear()
            vm.loadRequestedApplicationHistory()
        }

        val recyclerRequestedLeaveHistory = containerView.findViewById<RecyclerView>(R.id.recyclerRequestedLeaveHistory)
        // Offline, the adapter starts empty and a warning toast is shown; online, it starts from
        // the view model's current list, which must be non-null here.
        val adapter = RequestedLeaveHistoryAdapter(
            if (Operation.checkInternetConnection(requireContext()))
                vm.requestedApplicationHistory.value!!
            else {
                FBToast.warningToast(requireContext(), "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", Toast.LENGTH_LONG)
                emptyList()
            }
        ) { _, application ->
            val builder = AlertDialog.Builder(requireContext()).create()
            val dialogView = layoutInflater.inflate(R.layout.dialog_leave, null)

            dialogView.findViewById<ImageButton>(R.id.buttonCloseDialog).setOnClickListener { builder.dismiss() }
            dialogView.findViewById<TextView>(R.id.textName).text = application.applicantDetail?.name?.trim()
            dialogView.findViewById<TextView>(R.id.textFromDate).text = application.leaveFrom
            dialogView.findViewById<TextView>(R.id.textToDate).text = application.leaveTill
            dialogView.findViewById<TextView>(R.id.textTotalCount).text = "${application.leaveCount} দিন"
            // valueOf needs leaveTypeName to match one of the three LeaveType constants exactly,
            // or it throws IllegalArgumentException.
            dialogView.findViewById<TextView>(R.id.textLeaveType).text = when (LeaveType.valueOf(application.leaveTypeName)) {
                LeaveType.SICK_LEAVE -> resources.getString(R.string.sick_leave)
                LeaveType.CASUAL_LEAVE -> resources.getString(R.string.casual_leave)
                LeaveType.ANNUAL_LEAVE -> resources.getString(R.string.annual_leave)
            }
            // An empty description shows a fixed fallback text instead.
            dialogView.findViewById<TextView>(R.id.textLeaveReason).text = if (application.description.isEmpty()) "\u0995\u09cb\u09a8\u09cb \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf" else application.description

            // The approval sequence list is filled only when the application has logs.
            if (application.logs != null)
                dialogView.findViewById<RecyclerView>(R.id.recyclerApprovalSequence).adapter = ApprovalSequenceAdapter(application.logs)

            // The remarks and approve/reject controls are hidden, so this dialog is view-only.
            dialogView.findViewById<TextView>(R.id.textLabelRemarks).visibility = View.GONE
            dialogView.findViewById<EditText>(R.id.editRemarks).visibility = View.GONE
            dialogView.findViewById<Button>(R.id.buttonRejectApplication).visibility = View.GONE
            dialogView.findViewById<Button>(R.id.buttonApproveApplication).visibility = View.GONE
            // The value held before the request is kept, because a new observer receives the
            // current value at once; the observer below skips that exact object by identity and
            // fills the fields only from a newer one.
            val staleSummary = vm.leaveSummary.value
            vm.loadLeaveSummary(application.applicantId, MyApplication.pref.role)

            builder.setView(dialogView)
            // Removes every leaveSummary observer for the view lifecycle on dismiss, so a later
            // dialog's request does not write into this dialog's views.
            builder.setOnDismissListener { vm.leaveSummary.removeObservers(viewLifecycleOwner) }
            builder.show()

            vm.leaveSummary.observe(viewLifecycleOwner) {
                if (it === staleSummary) return@observe
                dialogView.findViewById<TextView>(R.id.textLastLeaveDay).text = it.lastLeaveDay
                dialogView.findViewById<TextView>(R.id.textTotalLeaveTillDate).text = it.totalLeaveCount.toString()
            }
        }
        recyclerRequestedLeaveHistory.adapter = adapter
        recyclerRequestedLeaveHistory.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, which
                // means the bottom has been reached.
                if (!recyclerRequestedLeaveHistory.canScrollVertically(1))
                    if (Operation.checkInternetConnection(requireContext())) {
                        // No more loads happen once the view model reports the last item received.
                        if (!vm.isLastItemReceived.value!!) vm.loadRequestedApplicationHistory()
                    } else
                        FBToast.warningToast(requireContext(), "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", Toast.LENGTH_LONG)
            }
        })

        // Each emission replaces the adapter's whole list and ends any refresh in progress.
        vm.requestedApplicationHistory.observe(viewLifecycleOwner) {
            adapter.updateList(it)
            layoutSwipeRefresh.isRefreshing = false
        }

        vm.sessionStatus.observe(viewLifecycleOwner) {
            // A false session status logs the user out.
            if (!it) AuthOperation.logOut(requireContext())
        }

    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = RequestedLeaveHistoryFragment()
    }
}
