/*
 * Shows a list of LogEvent entries as rows of item_approval_sequence_list, one row per event, in
 * list order. onCreateViewHolder keeps the parent's context, and onBindViewHolder passes it to the
 * holder for color lookups.
 */
package com.soltetro.psflow.toamapp.leave.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LogEvent

class ApprovalSequenceAdapter(private val sequenceList: List<LogEvent>) : RecyclerView.Adapter<ApprovalSequenceViewHolder>() {

    /**
     * Set only in onCreateViewHolder. RecyclerView creates a holder before it binds one, so this
     * is set before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalSequenceViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_approval_sequence_list, parent, false)
        return ApprovalSequenceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApprovalSequenceViewHolder, position: Int) {
        holder.bindView(context, sequenceList[position])
    }

    override fun getItemCount(): Int {
        return sequenceList.size
    }
}
