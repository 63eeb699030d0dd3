/*
 * Fetches audit and visit records for a date and a set of DSOs and publishes them through LiveData
 * for the UI to observe. Both setters build the same search query, send it through the repository
 * and store the handled response in their own LiveData, and they share only the repository.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.infoworks.lab.rest.models.SearchQuery
import com.infoworks.lab.rest.models.events.EventType
import com.infoworks.lab.rest.models.pagination.SortDescriptor
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.it.soul.lab.sql.query.models.DataType
import com.soltetro.psflow.toamapp.common.NetworkUtils
import com.soltetro.psflow.toamapp.dso_tracker.data.repository.DsoTrackerRepository
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMVisitDataItem

class DsoTrackerViewModel(application: Application) : AndroidViewModel(application) {
    var repository : DsoTrackerRepository = DsoTrackerRepository(application)
    val auditList = MutableLiveData<List<List<TMAuditDataItem>>>()
    fun getAuditList(): LiveData<List<List<TMAuditDataItem>>?> {
        return auditList
    }
    /**
     * Builds a descending, CREATE-type query holding a searchDate property plus one property per
     * DSO, keyed by its wallet number with its id as the value. A null wallet number or id becomes
     * the text "null".
     */
    suspend fun setAuditList(date: String?, dsoList: List<DsoModelItem>) {
        val q = SearchQuery()
        q.descriptors.add(SortDescriptor(SortOrder.DESC))
        q.eventType = EventType.CREATE
        q.properties.add(createProperty("searchDate",date, DataType.STRING))
        for ( item in dsoList){
            q.properties.add(createProperty(item.walletNumber.toString(),item.id.toString(), DataType.STRING))
        }
        // LiveData.value may only be set on the main thread, so this must be called from a
        // coroutine running there.
        auditList.value = NetworkUtils.handleResponse(repository.getAuditList(q), getApplication())
    }

    val visitList = MutableLiveData<List<TMVisitDataItem>>()
    fun getVisitList(): LiveData<List<TMVisitDataItem>?> {
        return visitList
    }
    /**
     * Builds the same query as setAuditList, and only the repository call and the target LiveData
     * differ.
     */
    suspend fun setVisitList(date: String?, dsoList: List<DsoModelItem>) {
        val q = SearchQuery()
        q.descriptors.add(SortDescriptor(SortOrder.DESC))
        q.eventType = EventType.CREATE
        q.properties.add(createProperty("searchDate",date, DataType.STRING))
        for ( item in dsoList){
            q.properties.add(createProperty(item.walletNumber.toString(),item.id.toString(), DataType.STRING))
        }
        visitList.value = NetworkUtils.handleResponse(repository.getVisitList(q), getApplication())
    }
    fun createProperty(key: String, value: String?, type: DataType): SearchQuery.QueryProperty {
        val p = SearchQuery.QueryProperty()
        p.key = key
        p.value = value
        p.type = type
        return p
    }



}
