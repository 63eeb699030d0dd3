/*
 * Shows the signed-in user's submitted leave applications in a paged list with pull-to-refresh,
 * and opens a read-only detail dialog when a row is clicked. The view model's submissionList
 * LiveData is the single source of rows: swipe, the APPLICATION_SUBMITTED notification and
 * reaching the list's end each ask the view model to load, and the observer pushes the result into
 * SubmittedAdapter and stops the refresh spinner. The notification observer is added in
 * onViewCreated and removed in onDestroyView under the same name. A false sessionStatus logs the
 * user out, and the floating button asks the hosting activity to show the leave form.
 */
package com.soltetro.psflow.toamapp.leave.ui.submitted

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

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.leave.ui.ApprovalSequenceAdapter
import com.soltetro.psflow.toamapp.leave.ui.LeaveApplicationActivity
import com.soltetro.psflow.toamapp.leave.ui.form.LeaveFormFragment
import com.soltetro.psflow.toamapp.operation.AuthOperation
import com.soltetro.psflow.toamapp.operation.Operation
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter
import com.soltetro.psflow.toamapp.operation.notification.NotificationType
import com.tfb.fbtoast.FBToast

import org.kodein.di.direct
import org.kodein.di.instance

class SubmittedLeaveFragment : BaseFragment() {

    /**
     * Built lazily on first access, so the view model is only fetched from the DI-supplied factory
     * once the fragment is in use.
     */
    private val vm: SubmittedLeaveViewModel by lazy {
        ViewModelProvider(this, di.direct.instance<ViewModelProvider.Factory>()).get(SubmittedLeaveViewModel::class.java)
    }

    /**
     * Assigned in init; the reload path and the refresh listener read it, so neither may run
     * before init has executed.
     */
    private lateinit var adapter: SubmittedAdapter
    private lateinit var layoutSwipeRefresh: SwipeRefreshLayout

    companion object {
        @JvmStatic
        fun newInstance() = SubmittedLeaveFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_submitted_leave, container, false)
    }

    override fun getTitle() = "অ্যাপ্লায়েড"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Registered before init runs, but the callback only fires later, when it touches adapter
        // and layoutSwipeRefresh, which init has set by then.
        NotificationCenter.addObserver(
            requireContext(),
            NotificationType.APPLICATION_SUBMITTED.name
        ) { _, _ ->
            reloadSubmittedApplication()
        }

        init(view)
    }

    override fun onDestroyView() {
        NotificationCenter.removeObserver(
            requireContext(),
            NotificationType.APPLICATION_SUBMITTED.name
        )
        super.onDestroyView()
    }

    /**
     * The flag is reset first so paging can continue, the old rows are cleared and the adapter
     * notified so they disappear at once, then loading restarts; the spinner set here is turned
     * off by the submissionList observer.
     */
    private fun reloadSubmittedApplication() {
        layoutSwipeRefresh.isRefreshing = true
        vm.updateLastDataReceived(false)
        vm.submissionList.value?.clear()
        adapter.notifyDataSetChanged()
        vm.loadSubmissionList()
    }

    override fun init(containerView: View) {

        layoutSwipeRefresh = containerView.findViewById(R.id.layoutSwipeRefresh)
        // Same steps as reloadSubmittedApplication except setting isRefreshing, because the swipe
        // gesture already shows the spinner.
        layoutSwipeRefresh.setOnRefreshListener {
            vm.updateLastDataReceived(false)
            vm.submissionList.value?.clear()
            adapter.notifyDataSetChanged()
            vm.loadSubmissionList()
        }

        val recyclerMySubmission = containerView.findViewById<RecyclerView>(
            R.id.recyclerMySubmission
        )

        val list: List<LeaveApplication>

        // With a connection the adapter starts from the view model's current list, which must be
        // non-null here; offline it starts empty and a warning toast is shown.
        if (Operation.checkInternetConnection(requireContext())) {
            list = vm.submissionList.value!!
        } else {
            FBToast.warningToast(requireContext(), "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", Toast.LENGTH_LONG)
            list = emptyList()
        }

        // The click callback gets the row position and its LeaveApplication and builds a fresh
        // dialog from dialog_leave each time.
        adapter = SubmittedAdapter(list) { position, itemData ->
            val dialog = AlertDialog.Builder(requireContext()).create()

            val layoutLeaveInfo = layoutInflater.inflate(
                R.layout.dialog_leave, null
            )

            layoutLeaveInfo.findViewById<ImageButton>(R.id.buttonCloseDialog).setOnClickListener {
                dialog.dismiss()
            }

            layoutLeaveInfo.findViewById<TextView>(R.id.textName).text =
                itemData.applicantDetail?.name?.trim()

            layoutLeaveInfo.findViewById<TextView>(R.id.textFromDate).text = itemData.leaveFrom
            layoutLeaveInfo.findViewById<TextView>(R.id.textToDate).text = itemData.leaveTill
            layoutLeaveInfo.findViewById<TextView>(R.id.textTotalCount).text = itemData.leaveCount
                .toString() + " দিন"

            // leaveTypeName must equal one of the LeaveType constant names exactly, since valueOf
            // throws otherwise; the when gives each constant its string resource.
            layoutLeaveInfo.findViewById<TextView>(R.id.textLeaveType).text = when (
                LeaveType.valueOf(itemData.leaveTypeName)
            ) {
                LeaveType.CASUAL_LEAVE -> resources.getString(R.string.casual_leave)
                LeaveType.SICK_LEAVE -> resources.getString(R.string.sick_leave)
                LeaveType.ANNUAL_LEAVE -> resources.getString(R.string.annual_leave)
            }

            layoutLeaveInfo.findViewById<TextView>(R.id.textLeaveReason).text =
                if (itemData.description.isNotEmpty()) {
                    itemData.description
                } else {
                    "কোনো ব্যাখ্যা পাওয়া যায় নি"
                }

            // The approval sequence list only gets an adapter when logs are present; without logs
            // it stays empty.
            if (itemData.logs != null) {
                val recyclerApprovalSequence = layoutLeaveInfo
                    .findViewById<RecyclerView>(R.id.recyclerApprovalSequence)
                recyclerApprovalSequence.adapter = ApprovalSequenceAdapter(itemData.logs!!)
            }

            // Remarks and approve/reject controls are hidden, so this dialog only displays the
            // application.
            layoutLeaveInfo.findViewById<TextView>(R.id.textLabelRemarks).visibility = View.GONE
            layoutLeaveInfo.findViewById<EditText>(R.id.editRemarks).visibility = View.GONE
            layoutLeaveInfo.findViewById<Button>(R.id.buttonRejectApplication).visibility = View.GONE
            layoutLeaveInfo.findViewById<Button>(R.id.buttonApproveApplication).visibility = View.GONE

            dialog.setView(layoutLeaveInfo)
            dialog.show()
        }

        recyclerMySubmission.adapter = adapter

        // Load the next page once the list is scrolled to its end
        recyclerMySubmission.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot scroll further down; the
                // next page is requested only when online and the view model has not flagged the
                // last page as received.
                if (!recyclerMySubmission.canScrollVertically(1)) {
                    if (Operation.checkInternetConnection(requireContext())) {
                        if (!vm.isLastItemReceived.value!!) {
                            vm.loadSubmissionList()
                        }
                    } else {
                        FBToast.warningToast(requireContext(), "অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন", Toast.LENGTH_LONG)
                    }
                }
            }
        })

        // Each emission replaces the adapter's data and ends the refresh spinner, finishing the
        // swipe, reload and paging paths alike.
        vm.submissionList.observe(viewLifecycleOwner) { submittedList ->
            adapter.updateList(submittedList)
            layoutSwipeRefresh.isRefreshing = false
        }

        // The hosting activity must be a LeaveApplicationActivity, since it is cast directly to
        // reach addOrReplaceFragment.
        containerView.findViewById<FloatingActionButton>(R.id.fabAddLeaveRequest).setOnClickListener {
            (requireActivity() as LeaveApplicationActivity).addOrReplaceFragment(
                LeaveFormFragment.newInstance(), true
            )
        }

        vm.sessionStatus.observe(viewLifecycleOwner) {
            // A false session status ends the session through AuthOperation.logOut.
            if (!it) AuthOperation.logOut(requireContext())
        }
    }
}
