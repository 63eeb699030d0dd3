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

/**
 * Reads and rewrites the shared query on every load, so the next request is built from the updated
 * query rather than from params.key.
 */
class OtherComplaintListPagingSource(var query: SearchQuery, var application: Application) : PagingSource<Int, ComplaintModel>() {
    override val keyReuseSupported: Boolean = true

    /*
    * everything you need to load data is inside LoadParam<Key> params
    * “load(params: LoadParams<Int>)” needs us to use this LoadParams object to find the key of the page need to load.
    * */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ComplaintModel> {
        Log.d("TAG", "load: ${Gson().toJson(query)}")
        val response = ComplaintApiClient.getInstance().getOtherComplaints(query)
        val list = NetworkUtils.handleResponse(response, application) ?: ArrayList<ComplaintModel>()
        if (list.isNotEmpty()) {
            // query.page must be non-null here. The page advances and the "timestamp" cursor is
            // replaced by the last item's createTimestamp, so the next request continues after
            // that item. The old entry is removed first so only one cursor is ever sent.
            query.page = query.page!! + 1
            query.remove("timestamp")
            query.properties.add(SearchQuery.QueryProperty().apply {
                key = "timestamp"
                value = list.last().createTimestamp.toString()
                type = DataType.LONG
            })
        } else query.page = null
        // An empty result sets query.page to null, and a null nextKey tells Paging that no more
        // pages follow.
        return LoadResult.Page(
            data = list,
            prevKey = null,
            nextKey = query.page
        )
    }

    /*
    *   Remember that PagingState has the data of all the loaded paging and perhaps you can access the data of exact page and loaded items 
        “anchorPosition”  can tell you about the position of the latest accessed item by user

        PagingState.closestPageToPosition(anchorPosition)
        It provides you with the loaded page closest to that position; its prevKey / nextKey give the refresh key.
     * */
    override fun getRefreshKey(state: PagingState<Int, ComplaintModel>): Int? {
        var hashMap = HashMap<String, Object>()

        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Gives the key of the anchor page. For example, prevKey 2 yields 3; with no prevKey,
            // nextKey 4 also yields 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
