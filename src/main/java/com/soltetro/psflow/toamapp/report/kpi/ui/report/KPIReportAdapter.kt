/*
 * Shows a list of KPIData in a RecyclerView, inflating one item_kpi_list row per entry and handing
 * each row's binding to KPIReportViewHolder along with the current role. The context taken from
 * the parent when a holder is created is reused for every later bind.
 */
package com.soltetro.psflow.toamapp.report.kpi.ui.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.model.Role

class KPIReportAdapter(private var kpiDataList: List<KPIData>, private var role: Role): RecyclerView.Adapter<KPIReportViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any onBindViewHolder, so the bind
     * step can read it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KPIReportViewHolder {
            context = parent.context
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_kpi_list, parent, false)
            return KPIReportViewHolder(itemView) // view holder is returned
    }

    override fun onBindViewHolder(holder: KPIReportViewHolder, position: Int) {
            holder.bindView(context, role, kpiDataList[position])
    }

    override fun getItemCount(): Int =  kpiDataList.size


    /**
     * notifyDataSetChanged rebinds every row, and bindView resets each item to collapsed, so any
     * expanded rows close when the role changes.
     */
    fun updateRole(role: Role) {
        this.role = role
        notifyDataSetChanged()
    }

    /**
     * Replaces the list reference without copying it, then redraws all rows, which also collapses
     * them.
     */
    fun updateDataList(kpiDataList: List<KPIData>) {
        this.kpiDataList = kpiDataList
        notifyDataSetChanged()
    }

}
