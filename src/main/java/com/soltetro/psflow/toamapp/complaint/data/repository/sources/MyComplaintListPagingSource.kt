/*
 * Loads the user's complaints page by page for the Paging library, keeping its position in the
 * SearchQuery it receives. Each load sends the query to getMyComplaints, then rewrites the query
 * to ask for the page after the last complaint's timestamp. An empty or null result ends paging.
 */
package com.soltetro.psflow.toamapp.complaint.data.repository.sources

import android.app.Application
import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.infoworks.lab.rest.models.SearchQuery
import com.it.soul.lab.sql.query.models.DataType
import com.soltetro.psflow.toamapp.common.NetworkUtils
import com.soltetro.psflow.toamapp.complaint.data.retrofit.ComplaintApiClient
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel

class MyComplaintListPagingSource(
    var query: SearchQuery,
    var application: Application
) : PagingSource<Int, ComplaintModel>() {

    /**
     * Picks the page next to the anchor: with prevKey always null, a page whose nextKey is 2 gives
     * 1; load reads its page from query, not from this key.
     */
    override fun getRefreshKey(state: PagingState<Int, ComplaintModel>): Int? {
        val map = HashMap<String, Any>()
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    /**
     * Allows the same key to be returned for more than one page without the Paging library
     * rejecting it.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplaintModel> {
        Log.d("TAG", "getMyComplaints: ${Gson().toJson(query)}")

        // A null result from handleResponse becomes an empty list, so a failed call ends paging.
        val list = NetworkUtils.handleResponse(
            ComplaintApiClient.getInstance().getMyComplaints(
                query
            ), application = application
        ) ?: arrayListOf()

        if (list.isNotEmpty()){
            // The next page continues after the timestamp of the last loaded complaint
            query.page = query.page + 1
            // Only the timestamp cursor remains: if page 1's last complaint has createTimestamp T,
            // the query moves to page 2 and asks for complaints relative to T.
            query.properties = arrayListOf()
            query.properties.add(with(SearchQuery.QueryProperty()) {
                key = "timestamp"
                value = list.last().createTimestamp.toString()
                type = DataType.LONG
                this
            })
        }else{
            // A null page becomes a null nextKey, which stops further loads.
            query.page = null
        }

        // prevKey is always null, so only forward loading happens.
        return LoadResult.Page(data = list, prevKey = null, nextKey = query.page)
    }
}
