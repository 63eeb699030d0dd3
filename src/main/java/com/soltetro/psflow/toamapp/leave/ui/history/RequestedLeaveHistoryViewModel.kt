/*
 * Backs a leave-history screen by loading the user's requested leave applications ten at a time,
 * plus a leave summary, into LiveData for the UI to observe. Each history load reads the current
 * list size to pick the page, appends the results, and marks the end once a load returns fewer
 * than ten items. A failed history or summary load sets sessionStatus to false.
 */
package com.soltetro.psflow.toamapp.leave.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetRequestedApplicationHistory
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery
import com.soltetro.psflow.toamapp.operation.MyApplication
import kotlinx.coroutines.launch
import timber.log.Timber

class RequestedLeaveHistoryViewModel constructor(
    private val getRequestedApplicationHistory: GetRequestedApplicationHistory,
    private val getLeaveSummary: GetLeaveSummary
): ViewModel() {

    /**
     * Starts as true and only ever changes to false, from either onError handler.
     */
    private val sessionStatusData by lazy { MutableLiveData<Boolean>().apply { value = true } }
    val sessionStatus: LiveData<Boolean>
        get() = sessionStatusData

    /**
     * Once true, loadRequestedApplicationHistory does nothing until updateLastDataReceived(false)
     * is called.
     */
    private val lastItemReceivedData by lazy { MutableLiveData<Boolean>().apply { value = false } }
    val isLastItemReceived: LiveData<Boolean>
        get() = lastItemReceivedData


    /**
     * The first read of requestedApplicationHistory creates an empty list and starts the first
     * load, so the screen needs no explicit initial call.
     */
    private val historyData by lazy {
        MutableLiveData<MutableList<LeaveApplication>>().apply {
            value = arrayListOf()
            loadRequestedApplicationHistory() //--> First Call
        }
    }
    val requestedApplicationHistory: LiveData<MutableList<LeaveApplication>>
        get() = historyData





    private val leaveSummaryData by lazy { MutableLiveData<LeaveSummary>() }
    val leaveSummary: LiveData<LeaveSummary>
        get() = leaveSummaryData






    /**
     * Lets the caller reset paging, for example passing false so that loading can resume.
     */
    fun updateLastDataReceived(state: Boolean) {
        lastItemReceivedData.value = state
    }



    fun loadRequestedApplicationHistory(){
        when(lastItemReceivedData.value!!){
            true -> { /** We have reached at the end **/ }
            false -> viewModelScope.launch {
                val query = Pagination.createQuery(TOTMSearchQuery::class.java, 10, SortOrder.DESC)
                // With 0 to 9 items loaded the page is 0; with 10 items loaded it is 10, the
                // current list size.
                query.page = if (historyData.value!!.size < 10) 0 else historyData.value?.size ?:0
                val userId = MyApplication.pref.userId.toInt()
                val role = MyApplication.pref.role

                getRequestedApplicationHistory.execute(GetRequestedApplicationHistory.Params(userId, role, query)) {
                    onComplete {
                        // A short result such as 7 items ends paging; exactly 10 leaves it open,
                        // even if nothing follows.
                        if(it.size < 10) lastItemReceivedData.value = true //--> This is the last load
                        //Update the histories
                        if(historyData.value!!.size == 0)  historyData.value = it.toMutableList()
                        else {
                            (historyData.value!! as MutableList<LeaveApplication>).addAll(it)
                            // The same list was changed in place, so posting it again is what
                            // notifies observers.
                            historyData.postValue(historyData.value!!)
                        }
                    }
                    onError {
                        Timber.e(it.message)
                        sessionStatusData.value = false
                    }
                }
            }
        }
    }


    fun loadLeaveSummary(userId: Int, role: String) {
        viewModelScope.launch {
            // The two 0L arguments go through to GetLeaveSummary as given.
            getLeaveSummary.execute(GetLeaveSummary.Params(userId, role, 0L, 0L)) {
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
}
