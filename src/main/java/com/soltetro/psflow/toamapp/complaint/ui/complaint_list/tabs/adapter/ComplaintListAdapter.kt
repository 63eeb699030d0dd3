/*
 * Shows paged complaints as cards, gives each new ComplaintListHolder the listener set when it is
 * created, and patches a single loaded complaint in place.
 */
package com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.databinding.ComplaintRecyclerCardBinding

class ComplaintListAdapter : PagingDataAdapter<ComplaintModel, ComplaintListHolder>(ComplaintListHolder.DataDifferntiator) {
    /**
     * Set this before holders are created, because existing holders keep the value they were built
     * with.
     */
    var listener: ComplaintListHolder.IEventListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintListHolder {
        return ComplaintListHolder(ComplaintRecyclerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    override fun onBindViewHolder(holder: ComplaintListHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it,position)
        }
    }

    /**
     * Changes the item already loaded at position, so a position that has not loaded yet changes
     * nothing; notifyDataSetChanged then rebinds every visible card.
     */
    fun updateItem(updatedComplaint: ComplaintModel, position: Int) {
        getItem(position)?.status = updatedComplaint.status
        getItem(position)?.remarks = updatedComplaint.remarks
        getItem(position)?.statusName = updatedComplaint.statusName
        getItem(position)?.approvalLog = updatedComplaint.approvalLog
        getItem(position)?.nextApproverID = updatedComplaint.nextApproverID
        notifyDataSetChanged()
    }
}
