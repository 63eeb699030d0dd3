/*
 * Holds the state of a leave application form and turns the user's input into a submitted
 * application. Leave types and the leave summary are loaded in coroutines the first time their
 * LiveData is read. Date pickers feed the from and till dates, from which a day count is derived.
 * validateInput checks the raw form fields and builds a pending LeaveApplication.
 * submitLeaveApplication then sends that application and replaces it with the result. Any load or
 * submit error flips sessionStatus to false.
 */
package com.soltetro.psflow.toamapp.leave.ui.form

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveTypeDetails
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveTypes
import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitApplication
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.Operation
import com.soltetro.psflow.toamapp.operation.notification.NotificationCenter
import com.soltetro.psflow.toamapp.operation.notification.NotificationType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

class LeaveFormViewModel (private val getLeaveTypes: GetLeaveTypes,private val getLeaveSummary: GetLeaveSummary, private val submitApplication: SubmitApplication): ViewModel(){

    /**
     * Starts true and is only ever set to false, by the error branch of each load or submit call.
     */
    private val sessionStatusData by lazy {
        val mutableLiveData = MutableLiveData<Boolean>()
        mutableLiveData.value = true
        mutableLiveData
    }

    /**
     * Reading this for the first time starts the leave type fetch, so the list stays empty until
     * that call completes.
     */
    private val leaveTypesDetailsData by lazy {
        val mutableLiveData = MutableLiveData<List<LeaveTypeDetails>>()
        loadLeaveTypesDetails()
        mutableLiveData
    }

    /**
     * Shows a placeholder summary of 0 and "-" until the fetched summary replaces it.
     */
    private val leaveSummaryData by lazy {
        val mutableLiveData = MutableLiveData<LeaveSummary>()
        mutableLiveData.value = LeaveSummary(0,"-", mapOf())
        loadLeaveSummary()
        mutableLiveData
    }

    private val fromDateData by lazy {
        MutableLiveData<Date?>()
    }

    private val tillDateData by lazy {
        MutableLiveData<Date?>()
    }

    private val leaveDayCountData by lazy {
        val mutableLiveData = MutableLiveData<Int>()
        mutableLiveData.value = 0
        mutableLiveData
    }

    /**
     * Stays null until validateInput succeeds, and submitLeaveApplication does nothing while it is
     * null.
     */
    private val applicationData by lazy {
        MutableLiveData<LeaveApplication?>()
    }

    val sessionStatus: LiveData<Boolean>
        get() = sessionStatusData

    val leaveTypeDetails: LiveData<List<LeaveTypeDetails>>
        get() = leaveTypesDetailsData

    val leaveSummary: LiveData<LeaveSummary>
        get() = leaveSummaryData

    val fromDate: LiveData<Date?>
        get() = fromDateData

    val tillDate: LiveData<Date?>
        get() = tillDateData

    val leaveDayCount: LiveData<Int>
        get() = leaveDayCountData

    val application: LiveData<LeaveApplication?>
        get() = applicationData

    /**
     * On success, the loaded list is what validateInput later searches for the chosen leave type.
     */
    private fun loadLeaveTypesDetails(){
        viewModelScope.launch {
            getLeaveTypes.execute {
                onComplete {
                    leaveTypesDetailsData.value = it
                }
                onError {
                    Timber.e(it.message)
                    sessionStatusData.value = false
                }
            }
        }
    }

    /**
     * Sends the stored user id, parsed as an Int, together with the stored role.
     */
    private fun loadLeaveSummary(){
        Timber.i(MyApplication.pref.getUserId())
        viewModelScope.launch {
            getLeaveSummary.execute(GetLeaveSummary.Params(MyApplication.pref.getUserId().toInt(), MyApplication.pref.getRole(), 0, 0)) {
                onComplete {
                    leaveSummaryData.value = it
                }
                onError {
                    Timber.e(it.message)
                    sessionStatusData.value = false
                }
            }
        }
    }

    fun updateFromDate(fromDate: Date){
        fromDateData.value = fromDate
    }

    fun updateTillDate(tillDate: Date){
        tillDateData.value = tillDate
    }

    /**
     * Runs only when both dates are set; if either is null, the count and dates are left
     * unchanged.
     */
    fun recalculateLeaveDayCount(){
        fromDateData.value?.let { fromDate ->
            tillDateData.value?.let { tillDate ->
                val leaveDayCount = Operation.getDifferenceDays(fromDate, tillDate).toInt()
                // A count below 1 zeroes the count and clears the till date so the user must
                // choose it again. A count of 3 is stored as is.
                if(leaveDayCount < 1) {
                    leaveDayCountData.value = 0
                    tillDateData.value = null
                }else leaveDayCountData.value = leaveDayCount
            }
        }
    }

    /**
     * Returns an empty string on success, or the message for the first check that fails. The
     * checks run in this order: from date, till date, description length, leave type.
     */
    fun validateInput(leaveFrom: String, leaveTill: String, typeId: Int, description: String) : String{
        val myFormat = "dd MMM yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // Each parse only confirms that the text matches the pattern, and the parsed value is
        // discarded.
        try {
            sdf.parse(leaveFrom)?.time
        } catch (ex: ParseException) {
            return "সঠিকভাবে ছুটি শুরুর দিন নির্বাচণ করুন"
        }
        try {
            sdf.parse(leaveTill)?.time
        } catch (exception: ParseException) {
            return "সঠিকভাবে ছুটি শেষের দিন নির্বাচণ করুন"
        }
        // Trimmed length is what counts, so 1020 characters pass and 1021 fail.
        if(description.trim().length > 1020) return "ছুটির কারণ সংক্ষিপ্ত করুন"
        // Maps the checked radio button id to a leave type, and any other id fails validation.
        val leaveType = when (typeId) {
            R.id.radioSickLeave -> LeaveType.SICK_LEAVE
            R.id.radioCasualLeave -> LeaveType.CASUAL_LEAVE
            else -> return "সঠিকভাবে ছুটির ধরণ নির্বাচণ করুন"
        }
        // Fails with the generic message if leave types have not loaded yet (null list) or none
        // matches the chosen type.
        val leaveTypeDetails = try {
            leaveTypesDetailsData.value!!.first { it.type == leaveType }
        } catch (e: Exception) {
            return "Unknown error occurred please try again later"
        }
        // Dates are stored as the strings the user entered, and the applied-on date uses the same
        // dd MMM yyyy pattern.
        applicationData.value = LeaveApplication(
            leaveTypeDetails.value
            , leaveTypeDetails.type.name
            , description.trim()
            , null
            , LeaveApplicationStatus.APPLIED.statusValue
            , LeaveApplicationStatus.APPLIED.name
            , UUID.randomUUID()
            , MyApplication.pref.getUserId().toInt()
            , null
            , 0
            , leaveFrom
            , leaveTill
            , sdf.format(Calendar.getInstance().time)
            , 0
        )
        // Only reached after applicationData has been set, so a caller can submit right after
        // getting an empty result.
        return ""
    }

    fun submitLeaveApplication(context: Context){
        viewModelScope.launch {
            applicationData.value?.let {
                submitApplication.execute(SubmitApplication.Params(it)){
                    onComplete {
                        // Replaces the pending application with the one returned by the submit
                        // call before posting the submitted notification.
                        applicationData.value = it
                        NotificationCenter.postNotification(context, NotificationType.APPLICATION_SUBMITTED.name,null)
                    }
                    onError {
                        Timber.e(it.message)
                        sessionStatusData.value = false
                    }
                }
            }
        }
    }

}
