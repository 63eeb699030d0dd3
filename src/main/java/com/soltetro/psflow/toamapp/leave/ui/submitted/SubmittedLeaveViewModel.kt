/*
 * Pages the current user's submitted leave applications into one growing LiveData list for the
 * submitted-leave screen. The first read of submissionList creates the list and starts the first
 * load. Later calls to loadSubmissionList append pages of up to 10 until a short page sets
 * isLastItemReceived. After that, loads stop until updateLastDataReceived(false) clears the flag.
 * A failed request sets sessionStatus to false.
 */
package com.soltetro.psflow.toamapp.leave.ui.submitted

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortDescriptor
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetSubmittedApplications
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery
import com.soltetro.psflow.toamapp.operation.MyApplication
import timber.log.Timber
import kotlinx.coroutines.launch

class SubmittedLeaveViewModel(private val getSubmittedApplications: GetSubmittedApplications) : ViewModel() {

    /**
     * Starts true and is only set to false here, in the error branch of loadSubmissionList.
     */
    private val sessionStatusLiveData by lazy {
        MutableLiveData<Boolean>().also {
            it.value = true
        }
    }

    private val submissionListLiveData by lazy {
        MutableLiveData<MutableList<LeaveApplication>>().also {
            it.value = mutableListOf()
            // Reading submissionList for the first time therefore also fires the first page
            // request.
            loadSubmissionList()
        }
    }

    private val lastItemReceivedLiveData by lazy {
        MutableLiveData<Boolean>().also {
            it.value = false
        }
    }

    val sessionStatus: LiveData<Boolean>
        get() = sessionStatusLiveData

    val submissionList: LiveData<MutableList<LeaveApplication>>
        get() = submissionListLiveData

    val isLastItemReceived: LiveData<Boolean>
        get() = lastItemReceivedLiveData

    /**
     * Load the next leave applications submitted by the current user, unless the last one was already received.
     * */

    fun loadSubmissionList() {
        // Once a page shorter than 10 has arrived, further calls return here until
        // updateLastDataReceived resets the flag.
        if (lastItemReceivedLiveData.value!!)
            return

        viewModelScope.launch {
            val submittedLeaveApplicationsQuery = Pagination.createQuery(TOTMSearchQuery::class.java, 10, SortOrder.DESC) as TOTMSearchQuery
            (submittedLeaveApplicationsQuery.descriptors[0] as SortDescriptor).keys = listOf("createTimestamp")
            // With fewer than 10 items loaded, page 0 is requested; otherwise the current item
            // count is used, so 10 loaded items request page 10 and 20 request page 20.
            submittedLeaveApplicationsQuery.page = if (submissionListLiveData.value!!.size < 10) 0 else submissionListLiveData.value?.size ?: 0

            getSubmittedApplications.execute(
                GetSubmittedApplications.Params(
                    MyApplication.pref.userId.toInt(),
                    MyApplication.pref.role,
                    submittedLeaveApplicationsQuery
                )
            ) {
                onComplete { submittedLeaveApplications ->
                    if (submittedLeaveApplications.size < 10)
                        lastItemReceivedLiveData.value = true

                    // An empty list is replaced outright. Otherwise the new items are appended to
                    // the same list object, which is posted again so observers hear of the change.
                    if (submissionListLiveData.value!!.size == 0)
                        submissionListLiveData.value = submittedLeaveApplications.toMutableList()
                    else {
                        val oldList = submissionListLiveData.value!!
                        oldList.addAll(submittedLeaveApplications)
                        submissionListLiveData.postValue(oldList)
                    }
                }

                onError { errorModel ->
                    Timber.e(errorModel.message)
                    sessionStatusLiveData.value = false
                }
            }
        }
    }

    /**
     * Lets the screen set or clear the end-of-data flag that gates loadSubmissionList.
     */
    fun updateLastDataReceived(state: Boolean) {
        lastItemReceivedLiveData.value = state
    }
}
