/*
 * Holds the state for a screen listing leave applications awaiting the current user's decision,
 * built on three use cases. The first read of requestedList creates its LiveData and starts
 * loading; later calls to loadRequestedList append further pages of ten until a short page marks
 * the end. Approving or rejecting sends a decision and then drops the returned application from
 * the cached list. Every use-case error is logged and sets sessionStatus to false. The list and
 * decision calls take the user id and role from MyApplication.pref, while loadLeaveSummary
 * receives them as arguments.
 */
package com.soltetro.psflow.toamapp.leave.ui.requested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetRequestedApplications
import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitDecision
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery
import com.soltetro.psflow.toamapp.operation.MyApplication
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class RequestedLeaveViewModel(
    private val getRequestedApplications: GetRequestedApplications,
    private val submitDecision: SubmitDecision,
    private val getLeaveSummary: GetLeaveSummary
) : ViewModel() {

    /**
     * Starts true, and nothing in this class sets it back to true after an error has set it false.
     */
    private val sessionStatusData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = true }
    }

    /**
     * Starts as an empty list and calls loadRequestedList from inside its initializer, so reading
     * requestedList is what starts the first fetch.
     */
    private val requestedListData: MutableLiveData<MutableList<LeaveApplication>> by lazy {
        MutableLiveData<MutableList<LeaveApplication>>().apply { 
            value = mutableListOf()
            loadRequestedList()
        }
    }

    private val lastItemReceivedData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    private val leaveSummaryData: MutableLiveData<LeaveSummary> by lazy {
        MutableLiveData()
    }

    val sessionStatus: LiveData<Boolean> get() = sessionStatusData
    val requestedList: LiveData<MutableList<LeaveApplication>> get() = requestedListData
    val leaveSummary: LiveData<LeaveSummary> get() = leaveSummaryData

    fun loadRequestedList() {
        // Once a short page has been seen, later calls do nothing until
        // updateLastDataReceived(false) clears the flag.
        if (lastItemReceivedData.value!!) return
        viewModelScope.launch {
            val query = Pagination.createQuery(
                TOTMSearchQuery::class.java, 10, SortOrder.DESC) as TOTMSearchQuery
            query.descriptors[0].keys = listOf("createTimestamp")
            // With fewer than ten items loaded the query asks for page 0; otherwise it uses the
            // loaded count, so with 20 items it asks for page 20.
            query.page = if (requestedListData.value!!.size < 10) 0 else requestedListData.value?.size ?: 0
            
            getRequestedApplications.execute(
                GetRequestedApplications.Params(
                    MyApplication.pref.userId.toInt(),
                    MyApplication.pref.role,
                    query
                )
            ) {
                // A page of under ten items, such as 7, marks the end of the list. An empty cache
                // is replaced by the page; otherwise the page is appended to the same list and
                // posted again so observers are notified.
                onComplete { list ->
                    if (list.size < 10) lastItemReceivedData.value = true
                    if (requestedListData.value!!.size == 0) 
                        requestedListData.value = list.toMutableList()
                    else {
                        requestedListData.value!!.addAll(list)
                        requestedListData.postValue(requestedListData.value!!)
                    }
                }
                onError { error ->
                    Timber.e(error.message)
                    sessionStatusData.value = false
                }
            }
        }
    }

    fun approveApplication(applicationId: UUID) {
        submitDecision(applicationId, LeaveApplicationStatus.APPROVED)
    }

    fun rejectApplication(applicationId: UUID, remarks: String) {
        submitDecision(applicationId, LeaveApplicationStatus.CANCELED, remarks)
    }

    /**
     * Rejection sends the CANCELED status with the caller's remarks, and approval sends an empty
     * remarks string.
     */
    private fun submitDecision(applicationId: UUID, status: LeaveApplicationStatus, remarks: String = "") {
        viewModelScope.launch {
            submitDecision.execute(
                SubmitDecision.Params(
                    MyApplication.pref.userId.toInt(),
                    MyApplication.pref.role,
                    applicationId,
                    status,
                    remarks
                )
            ) {
                // The remove call matches by equality with the application the use case returns;
                // if no entry is equal, the list is posted unchanged.
                onComplete { application ->
                    val value = requestedListData.value!!
                    value.remove(application)
                    requestedListData.postValue(value)
                }
                onError { error ->
                    Timber.e(error.message)
                    sessionStatusData.value = false
                }
            }
        }
    }

    fun isLastItemReceived(): LiveData<Boolean> = lastItemReceivedData

    /**
     * Setting this to false lets loadRequestedList fetch again, and setting it to true stops
     * further paging.
     */
    fun updateLastDataReceived(state: Boolean) {
        lastItemReceivedData.value = state
    }

    /**
     * The two trailing arguments are always passed as 0L, and the result replaces whatever summary
     * is already held.
     */
    fun loadLeaveSummary(userId: Int, role: String) {
        viewModelScope.launch {
            getLeaveSummary.execute(
                GetLeaveSummary.Params(userId, role,
                    0L,0L)
            ) {
                onComplete { summary ->
                    leaveSummaryData.value = summary
                }
                onError { error ->
                    Timber.e(error.message)
                    sessionStatusData.value = false
                }
            }
        }
    }
}
