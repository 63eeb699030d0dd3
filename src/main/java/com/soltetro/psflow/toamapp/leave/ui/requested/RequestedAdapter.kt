/*
 * Lists LeaveApplication items as item_requested_leave_list rows in a RecyclerView and reports row
 * clicks to the given callback with position and item. updateList swaps in a whole new list and
 * redraws every row.
 */
package com.soltetro.psflow.toamapp.leave.ui.requested

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class RequestedAdapter(
    private var applicationList: List<LeaveApplication>,
    private val onItemClickListener: (position: Int, item: LeaveApplication) -> Unit
) : RecyclerView.Adapter<RequestedViewHolder>() {

    /**
     * Captured in onCreateViewHolder; binding always follows holder creation, so it is set before
     * onBindViewHolder reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestedViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_requested_leave_list, parent, false)
        // The holder reports only a position, and the item is looked up at click time, so after
        // updateList a click gets the new list's item at that index.
        return RequestedViewHolder(view) { onItemClickListener(it, applicationList[it]) }
    }

    override fun onBindViewHolder(holder: RequestedViewHolder, position: Int) {
        val item = applicationList[position]
        holder.bindView(context, item, position)
    }

    override fun getItemCount(): Int {
        return applicationList.size
    }

    fun updateList(applicationList: List<LeaveApplication>) {
        this.applicationList = applicationList
        // Rebinds every row without diffing or item animations.
        notifyDataSetChanged()
    }
}
