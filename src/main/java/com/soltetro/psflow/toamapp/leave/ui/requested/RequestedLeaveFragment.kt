/*
 * Shows the pending leave applications that await this user's decision, in a paged list backed by
 * RequestedLeaveViewModel. Refresh, resume and scrolling to the bottom all call loadRequestedList,
 * and every emission of requestedList is pushed into the adapter. Tapping a row opens a dialog
 * with the application's details that approves it, or rejects it with remarks, and fills in the
 * applicant's leave summary once it arrives. The lateinit views and the adapter are assigned in
 * init from onViewCreated, so onResume depends on onViewCreated having run first.
 */
package com.soltetro.psflow.toamapp.leave.ui.requested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.leave.ui.ApprovalSequenceAdapter
import com.soltetro.psflow.toamapp.operation.AuthOperation
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.Operation
import com.tfb.fbtoast.FBToast
import org.kodein.di.direct
import org.kodein.di.instance

class RequestedLeaveFragment : BaseFragment() {

    companion object{
        @JvmStatic
        fun newInstance() : RequestedLeaveFragment = RequestedLeaveFragment()
    }

    private lateinit var layoutSwipeRefresh : SwipeRefreshLayout
    /**
     * Created on first use through the Kodein-provided factory and scoped to this fragment, so it
     * survives view recreation.
     */
    private val vm by lazy{
        ViewModelProvider(this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(RequestedLeaveViewModel::class.java)
    }
    private lateinit var adapter: RequestedAdapter

    override fun getTitle(): String  = "পেন্ডিং"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_requested_leave, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
    }

    override fun onResume() {
        super.onResume()
        // Resets paging so loading starts over: the last-item flag is cleared and the list is
        // emptied in place. Clearing in place emits nothing to observers, so the adapter is
        // notified directly.
        layoutSwipeRefresh.isRefreshing = true
        vm.updateLastDataReceived(false)
        vm.requestedList.value?.clear()
        adapter.notifyDataSetChanged()
        vm.loadRequestedList()
    }

    override fun init(containerView: View) {
        layoutSwipeRefresh = containerView.findViewById(R.id.layoutSwipeRefresh)
        layoutSwipeRefresh.setOnRefreshListener {
            vm.updateLastDataReceived(false)
            vm.requestedList.value?.clear()
            adapter.notifyDataSetChanged()
            vm.loadRequestedList()
        }
        val recyclerRequireApproval =  containerView.findViewById<RecyclerView>(R.id.recyclerRequireApproval)
        // Offline at creation, the adapter starts with an empty list and a warning toast is shown.
        // Online, the view model's list must already be non-null, or the !! throws.
        val list : List<LeaveApplication> = if(Operation.checkInternetConnection(requireContext())) vm.requestedList.value!! else{
            FBToast.warningToast(requireContext(),"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন",1)
            listOf()
        }
        // Each tap builds a new dialog and layout for that application.
        adapter = RequestedAdapter(list){ position, application ->
            val alertDialog = AlertDialog.Builder(requireContext()).create()
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_leave, null)
            dialogLayout.findViewById<ImageButton>(R.id.buttonCloseDialog).setOnClickListener {
                alertDialog.dismiss()
            }

            dialogLayout.findViewById<TextView>(R.id.textName).text = application.applicantDetail?.name?.trim()
            dialogLayout.findViewById<TextView>(R.id.textFromDate).text = application.leaveFrom
            dialogLayout.findViewById<TextView>(R.id.textToDate).text = application.leaveTill
            dialogLayout.findViewById<TextView>(R.id.textTotalCount).text = "${application.leaveCount} দিন"
            // LeaveType.valueOf throws IllegalArgumentException if leaveTypeName matches no
            // constant. The exhaustive when needs no else branch.
            dialogLayout.findViewById<TextView>(R.id.textLeaveType).text = when (LeaveType.valueOf(application.leaveTypeName)) {
                LeaveType.SICK_LEAVE -> resources.getString(R.string.sick_leave)
                LeaveType.CASUAL_LEAVE -> resources.getString(R.string.casual_leave)
                LeaveType.ANNUAL_LEAVE -> resources.getString(R.string.annual_leave)
            }
            // A placeholder message replaces an empty description.
            dialogLayout.findViewById<TextView>(R.id.textLeaveReason).text = if(application.description.isEmpty()) "কোনো ব্যাখ্যা পাওয়া যায় নি" else application.description
            // The approval sequence list gets an adapter only when logs is non-null, so with null
            // logs it stays empty.
            if(application.logs != null) dialogLayout.findViewById<RecyclerView>(R.id.recyclerApprovalSequence).adapter = ApprovalSequenceAdapter(application.logs)


            val buttonReject = dialogLayout.findViewById<Button>(R.id.buttonRejectApplication)
            buttonReject.setOnClickListener {
                val remarks =dialogLayout.findViewById<EditText>(R.id.editRemarks).text.toString()
                // Rejection needs non-empty remarks and a connection, and the dialog closes only
                // when the request is sent. Approval below needs only a connection.
                if(remarks.isNotEmpty()){
                    if(Operation.checkInternetConnection(requireContext())) {
                        vm.rejectApplication(application.applicationId, remarks)
                        alertDialog.dismiss()
                    }else FBToast.warningToast(requireContext(),"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন",1)
                }else FBToast.errorToast(requireContext(),"বাতিল করার জন্যে অবশ্যই মন্তব্য দিতে হবে",1)
            }


            val buttonApprove =  dialogLayout.findViewById<Button>(R.id.buttonApproveApplication)
            buttonApprove.setOnClickListener {
                if(Operation.checkInternetConnection(requireContext())) {
                    vm.approveApplication(application.applicationId)
                    alertDialog.dismiss()
                }else FBToast.warningToast(requireContext(),"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন",1)
            }
            // The current summary is captured before the load. LiveData delivers its current value
            // as soon as an observer is added, so without this check a dialog opened for applicant
            // B would first show applicant A's summary from the previous dialog. The check
            // compares by identity.
            val staleSummary = vm.leaveSummary.value
            vm.loadLeaveSummary(application.applicantId, MyApplication.pref.role)
            val summaryOwner = viewLifecycleOwner
            // Dismissing removes every leaveSummary observer tied to the view lifecycle, so
            // earlier dialogs' observers stop writing into discarded layouts.
            alertDialog.setOnDismissListener { vm.leaveSummary.removeObservers(summaryOwner) }
            alertDialog.setView(dialogLayout)
            alertDialog.show()

            vm.leaveSummary.observe(summaryOwner, Observer {
                            if (it === staleSummary) return@Observer
                            dialogLayout.findViewById<TextView>(R.id.textLastLeaveDay).text = it.lastLeaveDay
                            dialogLayout.findViewById<TextView>(R.id.textTotalLeaveTillDate).text = it.totalLeaveCount.toString()
            })
        }
        recyclerRequireApproval.adapter = adapter
        // Loads the next page once the list can no longer scroll down
        recyclerRequireApproval.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_IDLE together with canScrollVertically(1) being false means the
                // list has come to rest at its bottom, so a fling triggers one load rather than
                // several. No more pages are requested after the last item has been received.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerRequireApproval.canScrollVertically(1)) {
                    if(Operation.checkInternetConnection(requireContext())){
                        if(!vm.isLastItemReceived().value!!)
                            vm.loadRequestedList()
                    }else FBToast.warningToast(requireContext(),"অনুগ্রহ করে ইন্টারনেট কানেকশন অন করুন",1)
                }
            }
        })
        vm.requestedList.observe(viewLifecycleOwner, Observer {
            // Any emission stops the refresh spinner, including an emission that comes from a
            // later page load.
            layoutSwipeRefresh.isRefreshing = false
            adapter.updateList(it)
        })

        vm.sessionStatus.observe(viewLifecycleOwner, Observer {
            // A false session status logs the user out.
            if(!it){
                AuthOperation.logOut(requireContext())
            }
        })
    }


}
