/*
 * Sends complaint create and update requests through ComplaintApiClient and exposes complaint
 * lists as paged flows. Create and update are one-shot suspend calls. Each list method builds one
 * SearchQuery: page 0, size 10, descending sort, CREATE events and a timestamp cursor set to the
 * current time. It hands that query to a Pager whose paging sources move the same object forward
 * as pages load. createProperty builds the filter entries that getOthersComplaintList appends.
 */
package com.soltetro.psflow.toamapp.complaint.data.repository

import android.app.Application
import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.infoworks.lab.rest.models.SearchQuery
import com.infoworks.lab.rest.models.events.EventType
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortDescriptor
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.it.soul.lab.sql.query.models.DataType
import com.soltetro.psflow.toamapp.common.NetworkUtils
import com.soltetro.psflow.toamapp.complaint.data.repository.sources.MyComplaintListPagingSource
import com.soltetro.psflow.toamapp.complaint.data.repository.sources.OtherComplaintListPagingSource
import com.soltetro.psflow.toamapp.complaint.data.retrofit.ComplaintApiClient
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.complaint.model.ErrorResponseModel
import com.soltetro.psflow.toamapp.complaint.model.ImageText

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * Holds the Application so the paging sources and NetworkUtils.handleResponse can receive it.
 */
class ComplaintRepository(val application: Application) {


    /**
     * Sends the form fields and the wrapped image as separate arguments and returns the raw
     * NetworkResponse, so the caller deals with success and error bodies itself; a null image is
     * still wrapped and sent.
     */
    suspend fun createComplaint(
        queryMap: MutableMap<String, Any>,
        image: String?
    ): NetworkResponse<ComplaintModel, ErrorResponseModel> {
        val imageText = ImageText(image)
        // Logs the serialized image wrapper under the tag TAG before the request goes out.
        Log.d("TAG", "createComplaint: ${Gson().toJson(imageText)}")
        return ComplaintApiClient.getInstance().createComplaint(queryMap, imageText)
    }




    fun getMyComplaints(
       ): Flow<PagingData<ComplaintModel>> {
        // Size 10 matches the PagingConfig page size, and the timestamp property added below is
        // the cursor that the paging source replaces after each loaded page.
        var querySearch = Pagination.createQuery(SearchQuery::class.java, 10, SortOrder.DESC)
        querySearch.descriptors.add(SortDescriptor(SortOrder.DESC))
        querySearch.eventType = EventType.CREATE
        querySearch.page = 0
        querySearch.size = 10
        querySearch.properties.add(with(SearchQuery.QueryProperty()) {
            key = "timestamp"
            // Current time in epoch milliseconds, so the first page covers complaints up to now.
            value = Date().time.toString()
            type = DataType.LONG
            this
        })
        // Every source this factory builds shares one query object; each new source starts again
        // from page 0 with the cursor set to the current time.
        var pager =
            Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
                querySearch.page = 0
                querySearch.properties.find { it.key == "timestamp" }?.value = Date().time.toString()
                MyComplaintListPagingSource(querySearch, application)
            })
        return  pager.flow
    }

    fun getOthersComplaintList(role: String?, statusName: String?): Flow<PagingData<ComplaintModel>> {
        // Same base query as getMyComplaints; the role and status filters are then appended only
        // when given, so a null argument leaves that filter out of the request.
        var querySearch = Pagination.createQuery(SearchQuery::class.java, 10, SortOrder.DESC)
        querySearch.descriptors.add(SortDescriptor(SortOrder.DESC))
        querySearch.eventType = EventType.CREATE
        querySearch.page = 0
        querySearch.size = 10
        querySearch.properties.add(
            createProperty(
                "timestamp",
                Date().time.toString(),
                DataType.LONG
            )
        )

        if (role != null)
        {
            querySearch.properties.add(
                createProperty(
                    "role",
                    role,
                    DataType.STRING
                )
            )
        }
        if (statusName != null)
        {

            // The status filter is sent under the key status, with statusName as its value.
            querySearch.properties.add(
                createProperty(
                    "status",
                    statusName,
                    DataType.STRING
                )
            )
        }


        // As in getMyComplaints, all sources from this factory share one query object, and each
        // new source starts again from page 0 with the cursor set to the current time.
        var pager = Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                querySearch.page = 0
                querySearch.properties.find { it.key == "timestamp" }?.value = Date().time.toString()
                OtherComplaintListPagingSource(
                    querySearch,
                    application
                )
            })
        return pager.flow
    }



    /**
     * Returns whatever NetworkUtils.handleResponse makes of the API response, which may be null;
     * unlike createComplaint, the raw NetworkResponse does not reach the caller.
     */
    suspend fun updateComplaint(item: Map<String, Any?>) : ComplaintModel?{

        var response= ComplaintApiClient.getInstance().updateComplaint(item)

        return NetworkUtils.handleResponse(response, application)


    }



    /**
     * Builds one filter entry for a SearchQuery; a null value is stored as given.
     */
    fun createProperty(key: String, value: String?, type: DataType): SearchQuery.QueryProperty {
        var queryProperty = SearchQuery.QueryProperty()
        queryProperty.key = key
        queryProperty.value = value
        queryProperty.type = type
        return queryProperty
    }

}
