/*
 * Shows one tab of complaints as a paged list, and opens a detail dialog for a tapped complaint
 * where the current user may mark it resolved. The tab's type is kept in the fragment arguments
 * and decides the source: either the user's own complaints, or other complaints whose status
 * equals the type, optionally narrowed by a role chosen in a filter dialog. Each onStart builds a
 * fresh adapter and calls observers, which starts one collecting job stored in listJob. A new
 * filter choice cancels that job and starts another, so only one paged stream feeds the adapter at
 * a time. The detail dialog writes an updated item back into the adapter at the tapped position.
 */
package com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivityViewModel
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.adapter.ComplaintListAdapter
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.adapter.ComplaintListHolder
import com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.filter.ComplaintFilterDialog
import com.soltetro.psflow.toamapp.databinding.DialogViewComplaintBinding
import com.soltetro.psflow.toamapp.databinding.FragmentMyComplaintsBinding
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.PSDialogMsg
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ComplaintsFragment() : Fragment(), ComplaintListHolder.IEventListener,
    View.OnClickListener {

    // Kept in the arguments, so a fragment that the system re-creates keeps its type.
    constructor(complaintType: String) : this() {
        arguments = Bundle().apply { putString("complaintType", complaintType) }
    }

    /**
     * Needs arguments holding this key, and only the String constructor sets them; a fragment made
     * with the empty constructor and given no arguments throws here on first use.
     */
    val complaintType: String get() = requireArguments().getString("complaintType")!!

    /**
     * MY_COMPLAINTS selects the user's own list. The other two values are passed to the view model
     * as the status name, and RESOLVED also hides the resolve button in the detail dialog.
     */
    companion object {
        var MY_COMPLAINTS = "my_complaints"
        var OTHER_COMPLAINTS_PENDING = "PENDING"
        var OTHER_COMPLAINTS_RESOLVED = "RESOLVED"
    }

    lateinit var psDialogMsg: PSDialogMsg
    lateinit var binding: FragmentMyComplaintsBinding
    lateinit var complaintActivityViewModel: ComplaintActivityViewModel
    lateinit var complaintListAdapter: ComplaintListAdapter
    var filterRole:String? = null
    /**
     * Holds the single running collection of paged data, so starting a new list can cancel the old
     * one.
     */
    private var listJob: Job? = null

    // ===========================================================================================================  onStart
    override fun onStart() {
        super.onStart()
        // This setup runs on every start, so the adapter and the collectors are rebuilt each time
        // the fragment returns to the foreground; the previous collector is cancelled first. binding
        // already exists here because onCreateView runs before onStart.
        psDialogMsg = PSDialogMsg(requireActivity())
        complaintActivityViewModel =
            ViewModelProvider(requireActivity()).get(ComplaintActivityViewModel::class.java)
        binding.complaintRecycler.layoutManager = LinearLayoutManager(context)
        complaintListAdapter = ComplaintListAdapter()
        complaintListAdapter.listener = this
        binding.complaintRecycler.adapter = complaintListAdapter
        binding.filter.setOnClickListener(this)
        observers()
    }

    // ===========================================================================================================  onClick
    override fun onClick(v: View) {
        val dialog = ComplaintFilterDialog.newInstance(filterRole, object :ComplaintFilterDialog.OnRoleSelect{
            override fun onSelect(role: String?) {
                // Cancelling first stops the old collection from still submitting pages after the
                // filtered list has started.
                listJob?.cancel()
                listJob = lifecycleScope.launch {
                    filterRole = role
                    // A null role clears the stored filter and reloads the list unfiltered.
                    getOtherComplaints(filterRole, complaintType)
                }
            }
        })
        dialog.setTargetFragment(this,1012)
        dialog.show(parentFragmentManager,dialog.tag)


    }


    // ===========================================================================================================  observers
    private fun observers() {
        listJob?.cancel()
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        listJob = viewLifecycleOwner.lifecycleScope.launch {
            if (complaintType == MY_COMPLAINTS) {
                binding.filter.visibility = View.GONE
                // collectLatest cancels the pending submitData when the view model emits a new
                // PagingData, so only the newest one is shown.
                complaintActivityViewModel.getMyComplaints().collectLatest {
                    complaintListAdapter.submitData(it)
                    complaintListAdapter.notifyDataSetChanged()

                }
            } else {
                // Here the tab type is used as the status name, so PENDING lists pending
                // complaints, and the last chosen role is still applied after a restart.
                getOtherComplaints(filterRole, complaintType)
            }
        }

        // show the empty-list text only when loading finished with no items
        complaintListAdapter.addLoadStateListener {
            binding.loadingText.run {
                // For example, a first load that ends with no pages leaves itemCount at 0 and
                // shows the text; while pages remain to append, or once any item exists, the text
                // stays hidden.
                visibility =
                    if (it.source.prepend is LoadState.NotLoading && it.append.endOfPaginationReached && complaintListAdapter.itemCount < 1) View.VISIBLE else View.GONE
            }
        }
    }

    // ===========================================================================================================  getOtherComplaints
    suspend fun getOtherComplaints(role:String?, statusName:String?){
        complaintActivityViewModel.getOthersComplaint(role,statusName).collectLatest {
            complaintListAdapter.submitData(it)
            complaintListAdapter.notifyDataSetChanged()
        }
    }

    // ===========================================================================================================  onCreateView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyComplaintsBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ===========================================================================================================  onItemClick
    override fun onItemClick(item: ComplaintModel, position: Int) {
        // A new dialog and binding are built on each tap, so nothing from a previously shown
        // complaint carries over.
        val dialog = context?.let { Dialog(it) }!!
        val binding = DialogViewComplaintBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        binding.close.setOnClickListener { dialog.dismiss() }
        binding.complaintName.text = item.eventTypeName
        binding.name.text = item.userName ?: "Not Found"
        binding.roleName.text = item.userRole?.uppercase(Locale.getDefault())
        binding.walletNumber.text =
            if (item.contactNumber.isNullOrEmpty()) "N/A" else item.contactNumber
        binding.issueDetails.text = item.description
        binding.remarks.setText(item.remarks)
        decorateStatus(binding.status, item.statusName)
        binding.uddogtaWallet.text =
            if (item.uddoktaWallet.isNullOrEmpty()) "N/A" else item.uddoktaWallet

        // Runs before show, so the resolve button and the remarks field already match the user's
        // rights when the dialog appears.
        managePermission(binding, item)

        binding.resolveIssue.setOnClickListener {
            lifecycleScope.launch {
                val model = complaintActivityViewModel.updateComplaint(binding, item)
                // When the update yields null, nothing changes and the dialog stays open.
                // Otherwise the returned model replaces the row at the tapped position.
                model?.let {
                    complaintListAdapter.updateItem(it, position)
                    Toast.makeText(context, "স্টাটাস আপডেট করা হয়েছে।", Toast.LENGTH_SHORT)
                        .show()
                    dialog.dismiss()
                }
            }
        }

        // Only a non-null attachment makes the image and its label visible. Its Base64 text is
        // decoded to bytes and then to a bitmap, and if bitmap decoding throws, the exception is
        // dropped and the image stays blank.
        item.attachment?.let {
            binding.attachment.visibility = View.VISIBLE
            binding.attachmentLabel.visibility = View.VISIBLE
            val qrImageByteArr = Base64.decode(item.attachment, Base64.DEFAULT)

            try {
                val bmp: Bitmap =
                    BitmapFactory.decodeByteArray(qrImageByteArr, 0, qrImageByteArr.size)
                binding.attachment.setImageBitmap(bmp)
            } catch (e: Exception) {

            }
        }

        dialog.show()
    }

    /* handle permission to show resolve button */
    private fun managePermission(
        dialogBinding: DialogViewComplaintBinding,
        item: ComplaintModel
    ) {
        // The button shows and remarks are editable only when the complaint's next approver role
        // equals the role saved in MyApplication.pref and the status is not RESOLVED. For example,
        // with next approver X, saved role X and status PENDING the button shows, while status
        // RESOLVED or a different role hides it. A null status compares unequal, so it counts as
        // not resolved.
        if (item.nextApproverRole == MyApplication.pref.role && !item.statusName.equals(
                OTHER_COMPLAINTS_RESOLVED
            )
        ) {
            dialogBinding.resolveIssue.visibility = View.VISIBLE
            dialogBinding.remarks.apply {
                isClickable = true
                isEnabled = true
            }
        } else {
            dialogBinding.resolveIssue.visibility = View.GONE
            dialogBinding.remarks.apply {
                isClickable = false
                isEnabled = false
            }
        }
    }

    private fun decorateStatus(text: TextView, statusName: String?) {
        // A null status shows UNDEFINED. Only PENDING gets the pending background, and every other
        // value, null included, gets the resolved one.
        text.text = statusName ?: "UNDEFINED"
        if (statusName.equals("PENDING"))
            text.setBackgroundResource(R.drawable.pending_complaint_bg)
        else
            text.setBackgroundResource(R.drawable.resolved_complaint_bg)
    }


}
