/*
 * Shows one submitted leave application as a list row. The holder looks up its five text views
 * once and reports row clicks by adapter position. bindView fills those views from a
 * LeaveApplication, mapping the leave type to a string resource and the status to a coloured
 * background.
 */
package com.soltetro.psflow.toamapp.leave.ui.submitted

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType

class SubmittedViewHolder(itemView: View, private val onItemClickListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val textNumberOfDays: TextView = itemView.findViewById(R.id.textNumberOfDays)
    private val textFromAndTillDate: TextView = itemView.findViewById(R.id.textFromAndTillDate)
    private val textLeaveType: TextView = itemView.findViewById(R.id.textLeaveType)
    private val textSubmissionDate: TextView = itemView.findViewById(R.id.textSubmissionDate)
    private val textStatus: TextView = itemView.findViewById(R.id.textStatus)

    init {
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so the callback
            // gets the row's position at that moment.
            onItemClickListener(adapterPosition)
        }
    }

    fun bindView(context: Context, application: LeaveApplication) {
        // The day count is shown above a Bengali label on its own line.
        textNumberOfDays.text = "${application.leaveCount}\nদিন"
        textFromAndTillDate.text = "${application.leaveFrom} - ${application.leaveTill}"
        textSubmissionDate.text = "আবেদনের তারিখ: ${application.createdAt}"
        // valueOf throws IllegalArgumentException if leaveTypeName matches no LeaveType constant.
        // The when has no else branch, so its three branches cover every constant.
        textLeaveType.text = when(LeaveType.valueOf(application.leaveTypeName)){
            LeaveType.SICK_LEAVE -> context.resources.getString(R.string.sick_leave)
            LeaveType.CASUAL_LEAVE -> context.resources.getString(R.string.casual_leave)
            LeaveType.ANNUAL_LEAVE -> context.resources.getString(R.string.annual_leave)
        }
        textStatus.text = application.applicationStatusName
        // Approved shows green, canceled shows red, and every other status result shows grey.
        textStatus.background = when (LeaveApplicationStatus.getStatusByValue(application.applicationStatus)) {
            LeaveApplicationStatus.APPROVED -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_green, null)
            LeaveApplicationStatus.CANCELED -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_red, null)
            else -> ResourcesCompat.getDrawable(context.resources, R.drawable.bg_rounded_corners_grey_400, null)
        }
    }

}
