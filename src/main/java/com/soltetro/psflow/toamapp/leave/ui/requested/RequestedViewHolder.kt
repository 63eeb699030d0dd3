/*
 * Shows one leave application as a RecyclerView row. The six text views are looked up once at
 * construction, then bindView fills them from a LeaveApplication and picks a status background.
 * Clicks pass only the holder's adapter position to the owner's callback, which must map it back
 * to the item.
 */
package com.soltetro.psflow.toamapp.leave.ui.requested

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.model.Role

class RequestedViewHolder(
    itemView: View,
    private val onItemClickListener: (position: Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val textNumberOfDays: TextView = itemView.findViewById(R.id.textNumberOfDays)
    private val textName: TextView = itemView.findViewById(R.id.textName)
    private val textDesignation: TextView = itemView.findViewById(R.id.textDesignation)
    private val textLeaveType: TextView = itemView.findViewById(R.id.textLeaveType)
    private val textSubmissionDate: TextView = itemView.findViewById(R.id.textSubmissionDate)
    private val textStatus: TextView = itemView.findViewById(R.id.textStatus)

    /**
     * Registered once per holder, but adapterPosition is read at click time, so a recycled holder
     * reports the row it currently shows.
     */
    init {
        itemView.setOnClickListener {
            onItemClickListener(adapterPosition)
        }
    }

    fun bindView(context:Context,application: LeaveApplication, position: Int) {
        // The day count is followed by a fixed label on a second line.
        textNumberOfDays.text = "${application.leaveCount}\nদিন"
        textName.text = application.applicantDetail?.name?.trim()
        // The trimmed designation must equal a Role constant name exactly, since Role.valueOf
        // throws otherwise; the role's title is shown in parentheses.
        textDesignation.text = "(${application.applicantDetail?.designation?.trim()?.let { Role.valueOf(it).title }})"
        // leaveTypeName must likewise match a LeaveType constant name; this when has no else, so a
        // new LeaveType constant needs a branch here.
        textLeaveType.text = when(LeaveType.valueOf(application.leaveTypeName)){
            LeaveType.SICK_LEAVE -> context.resources.getString(R.string.sick_leave)
            LeaveType.CASUAL_LEAVE -> context.resources.getString(R.string.casual_leave)
            LeaveType.ANNUAL_LEAVE -> context.resources.getString(R.string.annual_leave)
        }

        textSubmissionDate.text = "আবেদনের তারিখ: ${application.createdAt}"
        textStatus.text = application.applicationStatusName
        // The label comes from applicationStatusName but the colour from the numeric
        // applicationStatus: approved is green, canceled red, any other result grey.
        textStatus.background = when(LeaveApplicationStatus.getStatusByValue(application.applicationStatus)){
            LeaveApplicationStatus.APPROVED -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_green, null)
            LeaveApplicationStatus.CANCELED -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_red, null)
            else -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_grey_400, null)
        }
    }
}
