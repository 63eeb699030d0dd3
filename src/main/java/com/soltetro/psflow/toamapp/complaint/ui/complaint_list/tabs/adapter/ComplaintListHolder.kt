/*
 * Binds one complaint card with its date, event type name and status badge, and sends card taps to
 * the listener with the item and the position given at bind time. DataDifferntiator is the diff
 * callback that ComplaintListAdapter uses for paging.
 */
package com.soltetro.psflow.toamapp.complaint.ui.complaint_list.tabs.adapter

import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.databinding.ComplaintRecyclerCardBinding
import java.text.SimpleDateFormat
import java.util.Date

class ComplaintListHolder(val binding: ComplaintRecyclerCardBinding, val listener: IEventListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ComplaintModel, position: Int) {
        Log.d("TAG", "bind: "+ Gson().toJson(item))

        // A missing createTimestamp falls back to the current time, so such a card shows today's
        // date.
        binding.date.text = SimpleDateFormat("dd MMM, yyyy").format(Date(item.createTimestamp ?: Date().time))
        binding.name.text = item.eventTypeName ?: "Undefined"
        decorateStatus(binding.status, item.statusName)
        binding.complaintCard.setOnClickListener {
            listener?.onItemClick(item,position) }
    }

    private fun decorateStatus(text: TextView, statusName: String?) {
        text.text = statusName ?: "UNDEFINED"

        // The check is case-sensitive, so "pending" or a null status gets the resolved background.
        if (statusName.equals("PENDING", ignoreCase = false)) {
            text.setBackgroundResource(R.drawable.pending_complaint_bg)
        } else {
            text.setBackgroundResource(R.drawable.resolved_complaint_bg)
        }
    }

    /**
     * Items match only when ComplaintModel's equals says so, and contents never count as the same,
     * so each matched item is rebound on every diff.
     */
    object DataDifferntiator : DiffUtil.ItemCallback<ComplaintModel>() {
        override fun areItemsTheSame(oldItem: ComplaintModel, newItem: ComplaintModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ComplaintModel, newItem: ComplaintModel): Boolean {
            return false
        }
    }

    interface IEventListener{
        fun onItemClick(item: ComplaintModel, position: Int)
    }
}
