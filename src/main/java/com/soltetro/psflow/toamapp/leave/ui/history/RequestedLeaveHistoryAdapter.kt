/*
 * Shows leave applications as rows of one item layout and passes each row click back to the caller
 * with both the position and the application at that position in the current list.
 */
package com.soltetro.psflow.toamapp.leave.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class RequestedLeaveHistoryAdapter(
    private var applicationList: List<LeaveApplication>,
    private val onItemClickListener: (position: Int, application: LeaveApplication) -> Unit
): RecyclerView.Adapter<RequestedLeaveHistoryViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, which runs for a holder before it is bound, so
     * onBindViewHolder finds it initialized.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestedLeaveHistoryViewHolder {
        context = parent.context
        // The holder reports only the clicked position, and the application is read from
        // applicationList at click time, so after updateList it comes from the new list.
        return RequestedLeaveHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_requested_leave_list, parent, false
            )
        ) { onItemClickListener(it, applicationList[it]) }
    }

    override fun onBindViewHolder(
        holderLeaveHistory: RequestedLeaveHistoryViewHolder,
        position: Int
    ) {
        val application = applicationList[position]
        holderLeaveHistory.bindView(context, application)
    }

    override fun getItemCount() = applicationList.size

    /**
     * Swaps the whole list and redraws every row.
     */
    fun updateList(applicationList: List<LeaveApplication>) {
        this.applicationList = applicationList
        notifyDataSetChanged()
    }

}
