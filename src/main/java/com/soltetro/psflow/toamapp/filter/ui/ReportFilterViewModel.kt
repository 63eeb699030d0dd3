/*
 * Drives a drill-down filter for reports. A stack of QueryTail entries records the path the user
 * has taken, and the top entry decides which searchable list is fetched next.
 * createQueryToFetchAll starts a new path from a radio button. createQueryToFetchSubordinates adds
 * a level for a tapped item. createQueryForBreakdown adds the logged-in user's own scope.
 * getSearchableItems then runs the use case that matches the top entry's role. Results land in
 * searchableItems, and failures set errorReceived and, for an unauthorized response,
 * sessionStatus.
 */
package com.soltetro.psflow.toamapp.filter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.infoworks.lab.rest.models.SearchQuery
import com.infoworks.lab.rest.models.pagination.Pagination
import com.infoworks.lab.rest.models.pagination.SortDescriptor
import com.infoworks.lab.rest.models.pagination.SortOrder
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.domain.error.ErrorStatus
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTail
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableAMList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableCHList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDHList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDSOList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableRegionList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableTOTMList
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.model.TOTMSearchQuery
import com.soltetro.psflow.toamapp.operation.MyApplication
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Stack

/**
 * Holds one use case for each list it can fetch, and loadSearchableItems runs exactly one of them
 * per call, chosen by the top stack entry's role.
 */
class ReportFilterViewModel(
    private val getSearchableCHList: GetSearchableCHList,
    private val getSearchableRegionList: GetSearchableRegionList,
    private val getSearchableAMList: GetSearchableAMList,
    private val getSearchableTOTMList: GetSearchableTOTMList,
    private val getSearchableDHList: GetSearchableDHList,
    private val getSearchableDSOList: GetSearchableDSOList
) : ViewModel() {
    /**
     * The Stack instance is created once and then changed in place by push, pop and
     * removeAllElements. Because the LiveData value is never reassigned, observers of
     * getFilterStack are not notified of those changes.
     */
    private val filterStack: MutableLiveData<Stack<QueryTail>> by lazy {
        MutableLiveData<Stack<QueryTail>>().apply { value = Stack() }
    }

    /**
     * Reset to an empty list at the start of each getSearchableItems call, then replaced by the
     * use case result when it completes.
     */
    internal val searchableItems: MutableLiveData<List<SearchableItem>> by lazy {
        MutableLiveData<List<SearchableItem>>().apply {
            value = listOf()
        }
    }

    /**
     * Starts true and is set to false only when a load fails with ErrorStatus.UNAUTHORIZED;
     * nothing in this class sets it back to true.
     */
    internal val sessionStatus: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = true
        }
    }

    /**
     * Posted true on every load failure, whatever its status; nothing in this class sets it back
     * to false.
     */
    internal val errorReceived: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    /**
     * Exposes the same Stack instance this ViewModel mutates, so observers see the current path
     * only when they read the value again.
     */
    fun getFilterStack(): LiveData<Stack<QueryTail>> = filterStack

    /**
     * Returns 0 when the LiveData holds no stack, instead of failing.
     */
    fun getFilterStackSize(): Int {
        return filterStack.value?.size ?: 0
    }

    /**
     * With doReset true the whole path is dropped first, so tail becomes the only entry.
     * Otherwise, if the top entry has the same role and parentRole as tail, it is popped and tail
     * takes its place. For example, tapping RSM item A and then RSM item B leaves a single RSM/AM
     * entry for B rather than two.
     */
    fun pushIntoFilterStack(tail: QueryTail, doReset: Boolean = false) {
        if (doReset) clearFilterStack()
        if (getFilterStackSize() > 0) {
            // Replace the top entry when it targets the same role pair
            if (getLastFilterStackItem()?.role == tail.role && getLastFilterStackItem()?.parentRole == tail.parentRole) {
                popFromFilterStack()
            }
        }
        filterStack.value?.push(tail)
    }

    /**
     * Returns null when the stack is empty or absent, instead of letting Stack.pop throw
     * EmptyStackException.
     */
    fun popFromFilterStack(): QueryTail? {
        var result: QueryTail? = null
        if (getFilterStackSize() > 0) {
            result = filterStack.value?.pop()
        }
        return result
    }

    /**
     * Peeks at the top entry without removing it, through Vector.lastElement, which throws
     * NoSuchElementException when the stack is empty.
     */
    fun getLastFilterStackItem(): QueryTail? {
        return filterStack.value?.lastElement()
    }

    /**
     * Pushes the entries in list order, so the list's last element ends up on top. Existing
     * entries are kept. Because each push goes through the replacement rule, an entry with the
     * same role pair as the one before it replaces that entry rather than stacking on it.
     */
    fun restoreStack(stack: List<QueryTail>) {
        stack.forEach { item ->
            pushIntoFilterStack(item, doReset = false)
        }
    }

    /**
     * Empties the stack in place; the same Stack instance stays in the LiveData.
     */
    fun clearFilterStack() = filterStack.value?.removeAllElements()

    /**
     * Returns searchableItems at once, while the list is filled later by the coroutine that
     * loadSearchableItems starts. Callers should therefore observe the returned LiveData rather
     * than read its current value.
     */
    fun getSearchableItems(): LiveData<List<SearchableItem>> {
        // Clearing first means observers see an empty list until a result arrives, and keep seeing
        // it if the load fails or no role branch matches.
        searchableItems.value = listOf()

        //Remove last added item
        var lastQueryAdded: QueryTail? = null
        // Among the entries this class builds, only the DSO/DSO entry from
        // createQueryToFetchSubordinates has equal role and parentRole. Such an entry is taken off
        // the stack while loadSearchableItems is started, then pushed back once that call returns,
        // so the path still ends with it.
        if (getLastFilterStackItem()?.role == getLastFilterStackItem()?.parentRole) {
            lastQueryAdded = popFromFilterStack()
        }

        //Call next Query
        loadSearchableItems()

        //push again the last removed query
        lastQueryAdded?.let { queryTail ->
            pushIntoFilterStack(queryTail, doReset = false)
        }

        //Return the found result
        return searchableItems
    }

    fun getSessionStatus(): LiveData<Boolean> = sessionStatus

    /**
     * Loading filters ........................................................................
     */
    fun createQueryToFetchAll(id: Int) {
        // Builds a 300-row ascending query and sets the chosen role's sort keys on its first
        // descriptor; the cast requires that descriptor to be a SortDescriptor. The entry is
        // pushed with doReset true, so any earlier drill-down is discarded, and it has no
        // parentRole and an empty label. An unknown id only logs, and the stack stays as it was.
        Pagination.createQuery(
            TOTMSearchQuery::class.java,
            300,
            SortOrder.ASC
        ).also { query ->
            when (id) {
                R.id.radioAM -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "AM_NAME",
                        "AM_MOBILE"
                    )
                    pushIntoFilterStack(QueryTail(null, Role.AM, "", query), doReset = true)
                }
                R.id.radioCH -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "CLUSTER_NAME",
                        "CLUSTER_HEAD_NAME",
                        "CLUSTER_HEAD_MOBILE"
                    )
                    pushIntoFilterStack(QueryTail(null, Role.CH, "", query), doReset = true)
                }
                R.id.radioDH -> {
                    (query.descriptors[0] as SortDescriptor).keys =
                        listOf("REGION_NAME", "DH_NAME", "DH_WALLET")
                    pushIntoFilterStack(QueryTail(null, Role.DH, "", query), doReset = true)
                }
                R.id.radioDSO -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "DSO_NAME",
                        "DSO_MASTER_WALLET"
                    )
                    // The DSO list alone asks for up to 5000 rows per page instead of 300.
                    query.size = 5000
                    pushIntoFilterStack(QueryTail(null, Role.DSO, "", query), doReset = true)
                }
                R.id.radioRSM -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "RSM_NAME",
                        "RSM_MOBILE"
                    )
                    pushIntoFilterStack(QueryTail(null, Role.RSM, "", query), doReset = true)
                }
                R.id.radioTOTM -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "RESPONSIBLE_NAME",
                        "RESPONSIBLE_MOBILE",
                        "DESIGNATION"
                    )
                    // The TOTM button maps to Role.TO, which loadSearchableItems sends to the TOTM
                    // use case together with TM and PRO.
                    pushIntoFilterStack(QueryTail(null, Role.TO, "", query), doReset = true)
                }
                else -> Timber.e("Wrong role selected for filter!!")
            }
        }

    }

    /**
     * Drills one level down from a tapped item. The new query filters the column holding the
     * item's number and sorts by the next role's columns, and the entry is labelled with
     * item.toString(). RSM leads to AM, CH to RSM, AM to TO, TM/TO/PRO to DH, DH to DSO, and DSO
     * to itself; any other role pushes nothing. The path grows unless the top entry already has
     * the same role pair, in which case that entry is replaced.
     */
    fun createQueryToFetchSubordinates(item: SearchableItem) {
        Pagination.createQuery(
            TOTMSearchQuery::class.java,
            300,
            SortOrder.ASC
        ).also { query ->
            when (item.role) {
                Role.RSM -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "AM_NAME",
                        "AM_MOBILE"
                    )
                    // trim drops leading and trailing whitespace from the item's number so that it
                    // takes no part in the equality match.
                    query.add("RSM_MOBILE").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.RSM,
                            Role.AM,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                Role.CH -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "RSM_NAME",
                        "RSM_MOBILE"
                    )
                    query.add("CLUSTER_HEAD_MOBILE").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.CH,
                            Role.RSM,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                Role.AM -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "RESPONSIBLE_NAME",
                        "RESPONSIBLE_MOBILE",
                        "DESIGNATION"
                    )
                    query.add("AM_MOBILE").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.AM,
                            Role.TO,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                // TM, TO and PRO items all produce an entry tagged Role.TO, so their subordinates
                // come from the same DH query.
                Role.TM, Role.TO, Role.PRO -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "DH_NAME",
                        "DH_WALLET"
                    )
                    query.add("RESPONSIBLE_MOBILE").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.TO,
                            Role.DH,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                Role.DH -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "DSO_NAME",
                        "DSO_MASTER_WALLET"
                    )
                    query.add("DH_WALLET").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.DH,
                            Role.DSO,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                // A DSO item yields a DSO/DSO entry filtered on its own master wallet;
                // getSearchableItems handles this equal-role shape separately.
                Role.DSO -> {
                    (query.descriptors[0] as SortDescriptor).keys = listOf(
                        "REGION_NAME",
                        "DSO_NAME",
                        "DSO_MASTER_WALLET"
                    )
                    query.add("DSO_MASTER_WALLET").isEqualTo(item.number.trim())
                    pushIntoFilterStack(
                        QueryTail(
                            Role.DSO,
                            Role.DSO,
                            item.toString(),
                            query
                        ), doReset = false
                    )
                }
                else -> {}
            }
        }

    }

    /**
     * Pushes a top-level entry for the given role, with no parentRole, a fixed display label and a
     * query limited to the logged-in user's scope. Because parentRole is null, calling this twice
     * in a row for the same role replaces the first entry instead of stacking it. Roles without a
     * branch push nothing.
     */
    fun createQueryForBreakdown(role: Role) {
        when (role) {
            Role.RSM -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Regions",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            Role.CH -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Clusters",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            Role.AM -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Area",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            Role.TM, Role.TO, Role.PRO -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Territory",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            Role.DH -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Distribution House",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            Role.DSO -> pushIntoFilterStack(
                QueryTail(
                    null,
                    role,
                    "Distribution Sales Officer",
                    getBreakdownQueryWithProp()
                ), doReset = false
            )
            else -> {}
        }
    }

    /**
     * Builds a 300-row ascending query without setting sort keys. It then adds an equality filter
     * on the stored contactNumber, using the mobile or wallet column for the role held in
     * MyApplication.pref. A stored DSO or any other role gets no filter.
     */
    private fun getBreakdownQueryWithProp(): SearchQuery {
        return Pagination.createQuery(
            TOTMSearchQuery::class.java,
            300,
            SortOrder.ASC
        ).also { query ->
            val role = MyApplication.pref.role
            val myNumber = MyApplication.pref.contactNumber
            // Role.valueOf throws IllegalArgumentException if the stored role string is not
            // exactly the name of a Role constant.
            when (Role.valueOf(role)) {
                Role.RSM -> query.add("RSM_MOBILE").isEqualTo(myNumber)
                Role.CH -> query.add("CLUSTER_HEAD_MOBILE").isEqualTo(myNumber)
                Role.AM -> query.add("AM_MOBILE").isEqualTo(myNumber)
                Role.TM, Role.TO, Role.PRO -> query.add("RESPONSIBLE_MOBILE").isEqualTo(myNumber)
                Role.DH -> query.add("DH_WALLET").isEqualTo(myNumber)
                else -> {}
            }
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. The top
     * entry's role picks one of six use cases, and each receives a role name and that entry's
     * query. A role with no branch leaves searchableItems empty.
     */
    private fun loadSearchableItems() {
        viewModelScope.launch {

            // Only checks that the LiveData holds a stack; lastElement still needs at least one
            // entry.
            if (filterStack.value != null) {

                when (filterStack.value!!.lastElement().role) {

                    Role.CH -> {
                        getSearchableCHList.execute(GetSearchableCHList.Params(Role.CH.name, filterStack.value!!.lastElement().query)) {

                            onComplete {
                                // Assigned with setValue, which LiveData allows only on the main
                                // thread, so this callback must run there.
                                searchableItems.value = it

                            }

                            // Every failure posts errorReceived, while only
                            // ErrorStatus.UNAUTHORIZED also marks the session as ended through
                            // sessionStatus.
                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }

                    Role.RSM -> {
                        getSearchableRegionList.execute(GetSearchableRegionList.Params(Role.RSM.name, filterStack.value!!.lastElement().query)) {

                            onComplete {

                                searchableItems.value = it
                            }

                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }

                    Role.AM -> {

                        getSearchableAMList.execute(GetSearchableAMList.Params(Role.AM.name, filterStack.value!!.lastElement().query)) {

                            onComplete {
                                searchableItems.value = it

                            }

                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }

                    Role.TM, Role.TO, Role.PRO -> {

                        // Role.TO.name is passed even when the top entry's role is TM or PRO.
                        getSearchableTOTMList.execute(GetSearchableTOTMList.Params(Role.TO.name, filterStack.value!!.lastElement().query)) {

                            onComplete {
                                searchableItems.value = it

                            }

                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }

                    Role.DH -> {

                        getSearchableDHList.execute(GetSearchableDHList.Params(Role.DH.name, filterStack.value!!.lastElement().query)) {
                            onComplete {
                                searchableItems.value = it
                            }

                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }

                    Role.DSO -> {

                        getSearchableDSOList.execute(GetSearchableDSOList.Params(Role.DSO.name, filterStack.value!!.lastElement().query)) {

                            onComplete {
                                searchableItems.value = it
                            }

                            onError {
                                Timber.e("Session expired")
                                if (it.errorStatus == ErrorStatus.UNAUTHORIZED) {
                                    sessionStatus.value = false
                                }
                                errorReceived.postValue(true)

                            }
                        }
                    }
                    else -> {}
                }

            }


        }

    }

    /**
     * Read-only view of errorReceived for observers outside the module.
     */
    val isErrorReceived: LiveData<Boolean>
        get() = errorReceived
}
