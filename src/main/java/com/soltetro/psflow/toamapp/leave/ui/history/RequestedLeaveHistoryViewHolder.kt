/*
 * Fills one list row with a leave application: day count, applicant name, role title, leave type,
 * submission date and a coloured status badge. The holder finds its six text views once, when it
 * is built, and reports a tap on the row to the given callback with the row's adapter position.
 * The adapter calls bindView for each item it shows. The status comes from the current user's own
 * log entry when there is one, otherwise from the application's overall status.
 */
package com.soltetro.psflow.toamapp.leave.ui.history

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
import com.soltetro.psflow.toamapp.operation.MyApplication

class RequestedLeaveHistoryViewHolder(
    itemView: View,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Finding the views once per holder means rebinding a recycled row only sets text and
     * backgrounds.
     */
    private val textNumberOfDays: TextView = itemView.findViewById(R.id.textNumberOfDays)
    private val textName: TextView = itemView.findViewById(R.id.textName)
    private val textDesignation: TextView = itemView.findViewById(R.id.textDesignation)
    private val textLeaveType: TextView = itemView.findViewById(R.id.textLeaveType)
    private val textSubmissionDate: TextView = itemView.findViewById(R.id.textSubmissionDate)
    private val textStatus: TextView = itemView.findViewById(R.id.textStatus)

    init {
        itemView.setOnClickListener {
            // The position is read when the click happens, so it follows the item after list
            // changes; it is RecyclerView.NO_POSITION if the row has since been removed.
            onItemClickListener.invoke(adapterPosition)
        }
    }

    fun bindView(context: Context, application: LeaveApplication) {
        // The count and a fixed label go on two lines, so a leaveCount of 3 shows "3" above the
        // label.
        textNumberOfDays.text = "${application.leaveCount}\nদিন"
        textName.text = application.applicantDetail?.name?.trim()
        // Role.valueOf throws IllegalArgumentException unless the trimmed designation exactly
        // matches a Role constant name; a missing applicantDetail or designation leaves the title
        // null.
        val designationTitle = application.applicantDetail
            ?.designation
            ?.trim()
            ?.let { value ->
                Role.valueOf(value).title
            }
        textDesignation.text = "($designationTitle)"
        // valueOf throws on an unknown leave type name; the when has no else because it covers all
        // three LeaveType constants.
        textLeaveType.text = when (LeaveType.valueOf(application.leaveTypeName)) {
            LeaveType.SICK_LEAVE -> context.resources.getString(R.string.sick_leave)
            LeaveType.CASUAL_LEAVE -> context.resources.getString(R.string.casual_leave)
            LeaveType.ANNUAL_LEAVE -> context.resources.getString(R.string.annual_leave)
        }
        textSubmissionDate.text = "আবেদনের তারিখ: ${application.createdAt}"

        // The current user's own approval entry, if any, decides the shown status
        val log = application.logs?.find {
            it.approverID == MyApplication.pref.userId
        }

        if (log != null) {
            // An unrecognised log status gives a null status, so the text is null and the badge
            // falls through to grey.
            val status = LeaveApplicationStatus.getStatusByValue(log.status)
            textStatus.text = status?.title
            // APPROVED is green and CANCELED is red; any other status, including null, is grey.
            textStatus.background = when (status) {
                LeaveApplicationStatus.APPROVED -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_green,
                        null
                    )
                }
                LeaveApplicationStatus.CANCELED -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_red,
                        null
                    )
                }
                else -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_grey_400,
                        null
                    )
                }
            }
        } else {
            // In this branch the label is the application's own status name, and only the badge
            // colour is derived from the numeric applicationStatus.
            textStatus.text = application.applicationStatusName
            val status = LeaveApplicationStatus.getStatusByValue(application.applicationStatus)
            textStatus.background = when (status) {
                LeaveApplicationStatus.APPROVED -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_green,
                        null
                    )
                }
                LeaveApplicationStatus.CANCELED -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_red,
                        null
                    )
                }
                else -> {
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.bg_rounded_corners_grey_400,
                        null
                    )
                }
            }
        }
    }
}
