/*
 * Fills one approval-sequence row from a LogEvent with the approver name, the status title and the
 * formatted time, then colors the texts by status. The three TextViews are looked up once, when
 * the holder is built, and each bind reuses them.
 */
package com.soltetro.psflow.toamapp.leave.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.LogEvent

class ApprovalSequenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textApproverName: TextView

    private val textUpdatedStatus: TextView

    private val textAtTime: TextView

    init {
        textApproverName = itemView.findViewById(R.id.textApproverName)
        textUpdatedStatus = itemView.findViewById(R.id.textUpdatedStatus)
        textAtTime = itemView.findViewById(R.id.textAtTime)
    }

    fun bindView(context: Context, item: LogEvent) {
        textApproverName.text = item.approvedBy
        // Looks up the status by item.status. If no status matches, the null-safe call sets the
        // text to null and the field shows nothing.
        textUpdatedStatus.text = LeaveApplicationStatus.getStatusByValue(item.status)?.title
        textAtTime.text = item.formattedDate

        // Colors are chosen from item.statusName instead. Enum.valueOf throws
        // IllegalArgumentException when that name matches no LeaveApplicationStatus constant, so
        // statusName must always hold an exact constant name.
        val status = LeaveApplicationStatus.valueOf(item.statusName)

        // APPLIED keeps all three texts black. APPROVED colors only the status text dark green,
        // and CANCELED colors only the status text dark red; in both cases the name and time stay
        // black.
        when (status) {
            LeaveApplicationStatus.APPLIED -> {
                textApproverName.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                textUpdatedStatus.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                textAtTime.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
            }
            LeaveApplicationStatus.APPROVED -> {
                textApproverName.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                textUpdatedStatus.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_green_800, null))
                textAtTime.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
            }
            LeaveApplicationStatus.CANCELED -> {
                textApproverName.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                textUpdatedStatus.setTextColor(ResourcesCompat.getColor(context.resources, R.color.md_red_900, null))
                textAtTime.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
            }
            else -> {
            }
        }
    }
}
