/*
 * Keeps the state of a KPI report screen as LiveData. It loads KPI rows ten at a time through
 * GetKPIData and the last-synced text through GetLastSynced. Most backing LiveData are lazy, and
 * the first read of lastSynced or getKPIDataList starts that request. loadKPIData builds or reuses
 * one paged SearchQuery filtered for the role. Its callback appends rows or replaces the list,
 * then updates the loading, last-page, data-available and active-role flags. An UNAUTHORIZED error
 * from either use case sets sessionStatus to false, and filter stack and filter UI state are kept
 * here for the screen to read back.
 */
package com.soltetro.psflow.toamapp.report.kpi.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.infoworks.lab.rest.models.SearchQuery
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.soltetro.psflow.toamapp.common.domain.error.ErrorStatus
import com.soltetro.psflow.toamapp.common.domain.usecases.GetLastSynced
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElement
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElementList
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTail
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTailList
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.report.kpi.domain.usecases.GetKPIData
import kotlinx.coroutines.launch
import timber.log.Timber

class KPIViewModel(private val getKPIData: GetKPIData, private val getLastSynced: GetLastSynced) : ViewModel() {

    /**
     * Creating this LiveData starts the request, so its value stays unset until the request
     * completes.
     */
    private val lastSyncedData: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            loadLastSynced()
        }
    }

    /**
     * The first call to getKPIDataList starts the first-page load with the stored role and contact
     * number.
     */
    private val kpiDataListData: MutableLiveData<MutableList<KPIData>> by lazy {
        MutableLiveData<MutableList<KPIData>>().also {
            val role = MyApplication.pref.role
            loadKPIData(role)
        }
    }

    val lastSynced: LiveData<String>
        get() = lastSyncedData

    private val lastDataReceivedData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    /**
     * Starts true, so the screen shows loading before any request has returned.
     */
    private val isLoadingInProgressData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = true
        }
    }

    private val activeRoleData: MutableLiveData<Role> by lazy {
        MutableLiveData<Role>().apply {
            value = Role.valueOf(MyApplication.pref.role)
        }
    }

    private val sessionStatusData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            it.value = true
        }
    }

    val sessionStatus: LiveData<Boolean>
        get() = sessionStatusData

    private fun loadLastSynced() {
        viewModelScope.launch {
            getLastSynced.execute {
                onComplete {
                    lastSyncedData.value = it
                    // This request also clears the loading flag. Its error branch leaves the flag
                    // unchanged.
                    isLoadingInProgressData.value = false
                }

                onError {
                    Timber.e(it.message)
                    if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                        sessionStatusData.value = false
                    }
                }
            }
        }
    }
    fun getKPIDataList(): LiveData<MutableList<KPIData>> = kpiDataListData

    /**
     * role must be a Role enum name, or Role.valueOf throws IllegalArgumentException. A non-empty
     * number replaces the stored contact number as the filter value. regenerateQuery rebuilds the
     * query at page 0 and clears the last-page flag.
     */
    fun loadKPIData(role: String, number: String = "", regenerateQuery: Boolean = false) {
        isLoadingInProgressData.value = true
        if (query == null || regenerateQuery) {
            generateQuery(role, number)
        } else {
            // No list yet means page 0; otherwise the page is derived from the loaded item count
            query!!.page = kpiDataListData.value?.size?.let { it / 10 } ?: 0
        }
        // The page is captured before launching, so the callback uses the page this request asked
        // for when choosing between append and replace.
        val page = query!!.page
        viewModelScope.launch {
            getKPIData.execute(GetKPIData.Params(role, query!!)
            ) {
                onComplete {
                    val count = it.size
                    // A page with fewer than ten rows ends paging. For 25 rows, pages 0 and 1
                    // return 10 each, so 20 rows are loaded and 20 / 10 requests page 2. Page 2
                    // returns 5 rows and sets the flag.
                    if (count < 10) lastDataReceivedData.value = true
                    val currentList: MutableList<KPIData>? = kpiDataListData.value
                    // A later page is appended and the list set again, so observers see it; the
                    // first page replaces the list.
                    if (currentList != null && page > 0) {
                            currentList.addAll(it)
                            kpiDataListData.value = currentList
                    } else {
                        kpiDataListData.value = it.toMutableList()
                    }
                    activeRoleData.value = Role.valueOf(role)
                    // Posted rather than set, so the value reaches observers after this callback.
                    // Any empty page, including a later one, posts false.
                    if(it.isEmpty()) isDataAvailableData.postValue(false) else isDataAvailableData.postValue(true)
                    isLoadingInProgressData.value = false
                }

                onError {
                    Timber.e(it.message)
                    if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                        sessionStatusData.value = false
                    }
                    isDataAvailableData.postValue(false)
                    // Both flags are posted here, so the loading flag clears even though the list
                    // is left unchanged.
                    isLoadingInProgressData.postValue(false)
                }
            }
        }
    }

    fun isLastItemReceived(): LiveData<Boolean> = lastDataReceivedData

    fun isLoadingInProgress(): LiveData<Boolean> = isLoadingInProgressData

    fun getActiveRole(): LiveData<Role> = activeRoleData

    /**
     * This only changes what observers see and does not reload data.
     */
    fun updateActiveRole(role: Role) {
        activeRoleData.value = role
    }

    /**
     * Always restarts at page 0 with the stored role and contact number, so the first result
     * replaces the current list.
     */
    fun refreshPressed() {
        val role = MyApplication.pref.role
        loadKPIData(role, regenerateQuery = true)
    }


    private val filterStackStateData: MutableLiveData<List<QueryTail>> by lazy {
        MutableLiveData<List<QueryTail>>().apply {
            value = listOf<QueryTail>()
        }
    }
    /**
     * Only the tails are kept, not the wrapping list object.
     */
    fun setFilterStackState(qtl: QueryTailList) { filterStackStateData.value = qtl.queryTails }
    fun getFilterStackState(): LiveData<List<QueryTail>> = filterStackStateData

    private val filterUIStateData: MutableLiveData<List<FilterElement>> by lazy {
        MutableLiveData<List<FilterElement>>().apply {
            value = listOf<FilterElement>()
        }
    }
    fun setFilterUIState(fel: FilterElementList) { filterUIStateData.value = fel.filterElements }
    fun getFilterUIState(): LiveData<List<FilterElement>> = filterUIStateData


    /**
     * Stays null until the first load, then is reused between calls so paging keeps the same
     * filter and keys.
     */
    private var query: SearchQuery? = null
    private fun generateQuery(role: String, number: String) {
        lastDataReceivedData.value = false
        // The page size of 10 matches the count < 10 and size / 10 checks in loadKPIData.
        query = Pagination.createQuery(TOTMSearchQuery::class.java, 10, SortOrder.ASC) as SearchQuery
        query!!.page = 0
        // Each role sets the keys of the first descriptor and, except HQ, an equality filter on
        // its own mobile or wallet field. HQ gets no equality filter, and roles not listed get
        // neither keys nor filter.
        when (Role.valueOf(role)) {
            Role.HQ -> {
                query!!.descriptors[0].keys = listOf("CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE")
            }
            Role.CH -> {
                query!!.descriptors[0].keys = listOf("CLUSTER_NAME", "CLUSTER_HEAD_NAME", "CLUSTER_HEAD_MOBILE")
                query!!.add("CLUSTER_HEAD_MOBILE").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            Role.RSM -> {
                query!!.descriptors[0].keys = listOf("RSM_NAME", "RSM_MOBILE")
                query!!.add("RSM_MOBILE").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            Role.AM -> {
                query!!.descriptors[0].keys = listOf("AM_NAME", "AM_MOBILE")
                query!!.add("AM_MOBILE").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            Role.TO, Role.TM, Role.PRO -> {
                query!!.descriptors[0].keys = listOf("RESPONSIBLE_NAME", "RESPONSIBLE_MOBILE", "DH_NAME")
                query!!.add("RESPONSIBLE_MOBILE").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            Role.DH -> {
                query!!.descriptors[0].keys = listOf("DH_NAME", "DH_WALLET")
                query!!.add("DH_WALLET").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            Role.DSO -> {
                query!!.descriptors[0].keys = listOf("DSO_NAME", "DSO_MASTER_WALLET")
                query!!.add("DSO_MASTER_WALLET").isEqualTo(if (number.isNotEmpty()) number else MyApplication.pref.contactNumber)
            }
            else -> {}
        }
    }

    /**
     * Starts true, so no empty state shows before the first result arrives.
     */
    private val isDataAvailableData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            it.value = true
        }
    }

    fun isDataAvailable(): LiveData<Boolean> {
        return isDataAvailableData
    }
}
