/*
 * Supplies leave applications to a RecyclerView, inflating a submitted-leave row per item and
 * binding it through SubmittedViewHolder. A click arrives from the holder as a position and is
 * paired with the application at that position before reaching the caller's callback.
 */
package com.soltetro.psflow.toamapp.leave.ui.submitted

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class SubmittedAdapter(
    private var applicationList: List<LeaveApplication>,
    private val onItemClickListener: (position: Int, LeaveApplication) -> Unit
) : RecyclerView.Adapter<SubmittedViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind that
     * reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmittedViewHolder {
        context = parent.context
        return SubmittedViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_submitted_leave_list, parent, false)
        ) { position ->
            onItemClickListener(position, applicationList[position])
        }
    }

    override fun onBindViewHolder(holder: SubmittedViewHolder, position: Int) {
        val application = applicationList[position]
        holder.bindView(context, application)
    }

    override fun getItemCount() = applicationList.size
    /**
     * Replaces the list reference and redraws every row, without an item-level diff.
     */
    fun updateList(applicationList: List<LeaveApplication>){
        this.applicationList = applicationList
        notifyDataSetChanged()
    }
}
