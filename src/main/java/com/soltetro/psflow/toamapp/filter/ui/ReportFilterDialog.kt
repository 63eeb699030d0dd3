/*
 * Lets the user build a drill-down filter over a role hierarchy and sends the result back to its
 * target fragment. Picking a role radio asks the view model to query that level, and each level
 * then gets a red-outlined TextView in layoutBlockFilter. Tapping one of those views trims the
 * view model's filter stack and the views after it back to that level, then opens a SearchDialog
 * fed by the view model's searchableItems LiveData. The view model's stack and the children of
 * layoutBlockFilter must stay in step, because new views are appended only when the stack holds
 * exactly one more entry than there are views. Apply packs the stack and the view texts into an
 * Intent, while clear and the switch send an empty result; newInstance can hand in a saved stack
 * and element list, which are rebuilt before the view is shown.
 */
package com.soltetro.psflow.toamapp.filter.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseBottomSheetDialogFragment
import com.soltetro.psflow.toamapp.common.ui.search.SearchDialog
import com.soltetro.psflow.toamapp.common.ui.search.SearchFilter
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElement
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElementList
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTail
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTailList
import com.soltetro.psflow.toamapp.filter.domain.entities.RoleIdMap
import com.soltetro.psflow.toamapp.filter.domain.entities.RolePlaceholderMap
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.PSDialogMsg
import com.soltetro.psflow.toamapp.ui.activity.LoginActivity
import com.tfb.fbtoast.FBToast

import ir.mirrajabi.searchdialog.core.SearchResultListener

import org.kodein.di.direct
import org.kodein.type.generic

import timber.log.Timber

/**
 * Covers the casts of LiveData list values to ArrayList<SearchableItem> in the filter-view click
 * handlers.
 */
@Suppress("UNCHECKED_CAST")
class ReportFilterDialog : BaseBottomSheetDialogFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //Views
    private lateinit var progressDialog: ProgressDialog
    /**
     * One radio per hierarchy level; radioTOTM stands for TO, TM and PRO alike in every role
     * switch below.
     */
    private lateinit var radioCH: RadioButton
    private lateinit var radioRSM: RadioButton
    private lateinit var radioAM: RadioButton
    private lateinit var radioTOTM: RadioButton
    private lateinit var radioDH: RadioButton
    private lateinit var radioDSO: RadioButton
    /**
     * Holds one TextView per chosen level, in filter-stack order; its child count is compared with
     * the stack size before a new view is added.
     */
    private lateinit var layoutBlockFilter: LinearLayout
    private lateinit var buttonAddNextFilter: Button
    private lateinit var switchFilter: SwitchCompat
    /**
     * Replaced every time a filter view is tapped; the searchableItems observer always works on
     * the most recent instance.
     */
    private lateinit var dialog: SearchDialog
    //End Views

    //States
    private var restoreState = false
    //End States

    //Dialog Msg
    private lateinit var psDialogMsg: PSDialogMsg

    //ViewModel built from the factory bound in this fragment's DI container
    private val vm by lazy {
        // The factory is taken from the DI container, and the lazy block runs on first access,
        // which is onCreate when a saved state is being restored.
        val factory: ViewModelProvider.Factory =
            direct.directDI.Instance(generic<ViewModelProvider.Factory>(), null)
        ViewModelProvider(this, factory).get(ReportFilterViewModel::class.java)
    }

    companion object {
        /**
         * The lists are set as plain fields, not through the arguments bundle, so an instance
         * recreated by the system starts with empty lists and skips restoring.
         */
        @JvmStatic
        fun newInstance(filterStack: List<QueryTail>, filterElements : List<FilterElement>): ReportFilterDialog =
            ReportFilterDialog().also { dlg ->
                dlg.filterStack = filterStack
                dlg.filterElements = filterElements
            }
    }

    /**
     * Saved query stack handed in by newInstance; it is read only in onCreate to refill the view
     * model.
     */
    private var filterStack: List<QueryTail> = emptyList()

    /**
     * Saved id and text pairs, one per filter TextView, used by init to rebuild the views in the
     * same order.
     */
    private var filterElements: List<FilterElement> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring needs both lists; if either is empty, the dialog opens fresh.
        if (filterStack.isNotEmpty() && filterElements.isNotEmpty()) {
            restoreState = true
        }
        if (restoreState) {
            // With firstCheck false, the next radio click asks for confirmation before resetting
            // the restored filter.
            firstCheck = false
            // The stack is restored before onCreateView so that init can read the last stack item
            // while rebuilding the views.
            vm.restoreStack(filterStack)
        }
    }

    /**
     * Inflated without attaching to the container; all wiring happens in init.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.report_filter, container, false).apply {
            this@ReportFilterDialog.init(this)
        }
    }

    override fun onDestroyView() {
        // progressDialog is assigned only when a filter view is tapped, so it may not be set yet
        // when the view is destroyed.
        if (::progressDialog.isInitialized) {
            if (progressDialog.isShowing) progressDialog.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Order matters: views are found and disabled by role before listeners are attached, and
     * observers are attached before the restore block reads the view model.
     */
    override fun init(containerView: View) {
        //Init views...
        psDialogMsg = PSDialogMsg(requireActivity())
        //All view forward...
        layoutBlockFilter = containerView.findViewById(R.id.layoutBlockFilter)
        buttonAddNextFilter = containerView.findViewById(R.id.buttonAddNextFilter)
        switchFilter = containerView.findViewById(R.id.switchFilter)
        switchFilter.setOnCheckedChangeListener(this)
        //Find radio references
        radioCH = containerView.findViewById(R.id.radioCH)
        radioRSM = containerView.findViewById(R.id.radioRSM)
        radioAM = containerView.findViewById(R.id.radioAM)
        radioTOTM = containerView.findViewById(R.id.radioTOTM)
        radioDH = containerView.findViewById(R.id.radioDH)
        radioDSO = containerView.findViewById(R.id.radioDSO)
        // The stored login role decides which radios stay selectable.
        val role = MyApplication.pref.role
        disableButtonsByRole(role)
        //Set click listeners
        radioCH.setOnClickListener(this)
        radioRSM.setOnClickListener(this)
        radioAM.setOnClickListener(this)
        radioTOTM.setOnClickListener(this)
        radioDH.setOnClickListener(this)
        radioDSO.setOnClickListener(this)

        // Appends a view for the level the view model pushed after the last search choice, then
        // marks that level's radio as part of the trail.
        buttonAddNextFilter.setOnClickListener {
            addFilterView()
            vm.getLastFilterStackItem()?.let { last ->
                last.role.let { role -> addRadioTrail(role) }
            }
        }
        // The clear button resets everything and reports an empty filter to the target.
        containerView.findViewById<Button>(R.id.buttonClearFilter).setOnClickListener {
            resetFilter()
        }
        containerView.findViewById<Button>(R.id.buttonApplyFilter).setOnClickListener {
            when {
                // Two result paths: more than one stack entry uses the last item's parentRole,
                // while an enabled switch uses the last item's own role. If neither holds, nothing
                // is sent and the sheet just closes.
                vm.getFilterStackSize() > 1 -> {
                    val queryTails = QueryTailList(vm.getFilterStack().value!!.toList())
                    val elements = FilterElementList()
                    //Enumerate all views of children...
                    for (i in 0 until layoutBlockFilter.childCount) {
                        layoutBlockFilter[i].let { view ->
                            val textView = view as TextView
                            elements.filterElements.add(FilterElement(textView.id, textView.text.toString()))
                        }
                    }
                    //Create the selected item
                    val parent = vm.getLastFilterStackItem()!!.banner
                    // The target is the value of the first property of the last stack item's
                    // query; in this branch it is passed on as is, even if it is null.
                    val target = (vm.getLastFilterStackItem()!!.query.properties[0] as SearchQuery.QueryProperty).value
                    val role = vm.getLastFilterStackItem()!!.parentRole!!
                    // If there is no target fragment, the result is dropped, but the stack is
                    // still cleared and the sheet is dismissed.
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK,
                        newIntent(SearchableItem(role, "", parent, target),
                            queryTails, elements, switchFilter.isChecked)
                    )
                    //Clear the stack
                    vm.clearFilterStack()
                }
                // Switch-on path, reached with one stack entry or none; the last stack item must
                // exist or the !! calls below throw.
                switchFilter.isChecked -> {
                    val queryTails = QueryTailList(vm.getFilterStack().value!!.toList())
                    val elements = FilterElementList()
                    //Enumerate all views of children...
                    for (i in 0 until layoutBlockFilter.childCount) {
                        layoutBlockFilter[i].let { view ->
                            val textView = view as TextView
                            elements.filterElements.add(FilterElement(textView.id, textView.text.toString()))
                        }
                    }
                    //Create the selected item
                    val parent = vm.getLastFilterStackItem()!!.banner
                    // A null property value becomes an empty target here.
                    val target = (vm.getLastFilterStackItem()!!.query.properties[0] as SearchQuery.QueryProperty).value ?: ""
                    val role = vm.getLastFilterStackItem()!!.role
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK,
                        newIntent(SearchableItem(role, "", parent, target),
                            queryTails, elements, switchFilter.isChecked)
                    )
                    //Clear the stack
                    vm.clearFilterStack()
                }
            }
            //Dismiss the bottom sheet
            this@ReportFilterDialog.dismiss()
        }
        //The close button
        containerView.findViewById<ImageButton>(R.id.buttonCloseFilter).setOnClickListener {
            //Dismiss the bottom sheet
            this@ReportFilterDialog.dismiss()
        }
        //Observe...
        vm.sessionStatus.observe(viewLifecycleOwner) {
            // A false session status sends the user to the login screen and finishes the host
            // activity.
            if (!it) {
                this@ReportFilterDialog.startActivity(Intent(requireActivity(), LoginActivity::class.java))
                this@ReportFilterDialog.requireActivity().finish()
            }
        }
        //Restore
        if (restoreState) {
            // Rebuilds the saved state: the radio for the first stack role, one view per saved
            // element with its trail colour, and the add-next button unless the last item's
            // parentRole is DSO.
            layoutBlockFilter.visibility = View.VISIBLE
            restoreRadioGroup()
            filterElements.forEach { item ->
                restoreFilterView(item.id, item.value)
            }
            if (vm.getLastFilterStackItem()!!.parentRole != Role.DSO) {
                buttonAddNextFilter.visibility = View.VISIBLE
            } else  buttonAddNextFilter.visibility = View.GONE
            // Cleared so that a later init on the same instance does not restore again.
            restoreState = false
        }
        // On an error, any open confirmation and progress dialogs are closed and a warning toast
        // is shown.
        vm.isErrorReceived.observe(viewLifecycleOwner, {
            if (it) {
                if (psDialogMsg.isShowing) {
                    psDialogMsg.cancel()
                }
                if (progressDialog.isShowing) progressDialog.cancel()
                FBToast.warningToast(requireContext(), "এই মুহূর্তে কোনো তথ্য পাও\u09dfা যা\u09df নি।  একটু পর আবার চেষ্টা করুন।", 1)
            }
        })
    }

    /**
     * Disables the radios for the user's own level and every level above it. For example, an AM
     * user loses CH, RSM and AM, which leaves TOTM, DH and DSO. HQ keeps all six, and any role not
     * listed loses all six.
     */
    private fun disableButtonsByRole(role: String) {
        when (role) {
            Role.HQ.name -> {
            }
            Role.CH.name -> {
                disableRadioButton(radioCH)
            }
            Role.RSM.name -> {
                disableRadioButton(radioCH)
                disableRadioButton(radioRSM)
            }
            Role.AM.name -> {
                disableRadioButton(radioCH)
                disableRadioButton(radioRSM)
                disableRadioButton(radioAM)
            }
            Role.TO.name, Role.TM.name, Role.PRO.name -> {
                disableRadioButton(radioCH)
                disableRadioButton(radioRSM)
                disableRadioButton(radioAM)
                disableRadioButton(radioTOTM)
            }
            Role.DH.name, Role.DM.name, Role.DSS.name -> {
                disableRadioButton(radioCH)
                disableRadioButton(radioRSM)
                disableRadioButton(radioAM)
                disableRadioButton(radioTOTM)
                disableRadioButton(radioDH)
            }
            else -> {
                disableRadioButton(radioCH)
                disableRadioButton(radioRSM)
                disableRadioButton(radioAM)
                disableRadioButton(radioTOTM)
                disableRadioButton(radioDH)
                disableRadioButton(radioDSO)
            }
        }
    }

    /**
     * Besides disabling the radio, swaps in a distinct background so the disabled state is
     * visible.
     */
    private fun disableRadioButton(radio: RadioButton) {
        radio.isEnabled = false
        radio.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape_disabled, null)
    }

    /**
     * Adds a view only when the view model has pushed a level that has no view yet. For example, a
     * stack of size 1 with 0 children adds a view, but a stack of size 2 with 2 children adds
     * nothing.
     */
    private fun addFilterView() {
        if (vm.getFilterStackSize() == layoutBlockFilter.childCount + 1) {
            val blockParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            blockParams.setMargins(0, resources.getDimension(R.dimen.margin_4).toInt(), 0, resources.getDimension(R.dimen.margin_4).toInt())
            val view = TextView(requireContext()).apply {
                // The view id comes from RoleIdMap for the last role, so the click handler can map
                // the view back to its role through getByTextId.
                this.id = RoleIdMap.valueOf(vm.getLastFilterStackItem()!!.role.name).textId
                layoutParams = blockParams
                background = ResourcesCompat.getDrawable(resources, R.drawable.text_outline_red, null)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                setPadding(
                    resources.getDimension(R.dimen.padding_8).toInt(),
                    resources.getDimension(R.dimen.padding_8).toInt(),
                    resources.getDimension(R.dimen.padding_8).toInt(),
                    resources.getDimension(R.dimen.padding_8).toInt(),
                )
                // Starts with the role's placeholder text until a search result replaces it.
                this.text = resources.getText(RolePlaceholderMap.valueOf(vm.getLastFilterStackItem()!!.role.name).holderId)
                textSize = 16f
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_outline_person_search_24, 0, 0, 0)
                // The progress dialog is created non-cancelable and is closed only once the
                // observer below receives a non-empty list.
                setOnClickListener { v ->
                    progressDialog = ProgressDialog.show(
                        requireContext(), "অপেক্ষা করুন", "তথ্য হালনাগাদ করা হচ্ছে...",
                        true,  false)
                    // Keeps the value returned by the last pop; if any pop happened, it is pushed
                    // back after the search dialog is set up.
                    var bank: QueryTail? = null
                    //Remove left hand side
                    RoleIdMap.getByTextId(v.id)?.let { roleIdMap ->
                        while (Role.valueOf(roleIdMap.name) != vm.getLastFilterStackItem()!!.role) {
                            vm.getLastFilterStackItem()?.role?.let { role -> removeRadioTrail(role) }
                            bank = vm.popFromFilterStack()
                        }
                        // Drops the TextViews after the tapped one so that the views match the
                        // trimmed stack.
                        removeAbandonedChildrenUntil(v.id)
                        //Now create search dialog...
                        val searchableList = vm.getSearchableItems()
                        // An empty current list gets a fresh ArrayList; otherwise the LiveData
                        // value is cast and reused.
                        val roleDownList = if (searchableList.value!!.isEmpty()) arrayListOf<SearchableItem>()
                            else searchableList.value as ArrayList<SearchableItem>
                        val hint = this@ReportFilterDialog.resources.getString(RolePlaceholderMap.valueOf(vm.getLastFilterStackItem()!!.role.name).holderId)
                        // A choice asks the view model for that item's subordinates, puts the
                        // item's text on the tapped view and offers the add-next button unless the
                        // item is DSO.
                        dialog = SearchDialog(requireContext(), "", hint, null, roleDownList, SearchResultListener<SearchableItem> { dlg, item, _ ->
                            vm.createQueryToFetchSubordinates(item)
                            (v as TextView).text = item.toString()
                            if (item.role != Role.DSO) {
                                buttonAddNextFilter.visibility = View.VISIBLE
                            }
                            //Assign the changes...
                            firstCheck = false
                            //Close dialog
                            dlg.dismiss()
                        })
                        // Removes the observer left by an earlier tap, so that one list update
                        // does not open several dialogs.
                        vm.searchableItems.removeObservers(viewLifecycleOwner)
                        // The dialog opens only for a non-empty list; an empty update leaves it
                        // and the progress dialog as they are.
                        vm.searchableItems.observe(viewLifecycleOwner) { roles ->
                            if (roles.isNotEmpty()) {
                                // The filter searches the LiveData value current at the moment of
                                // the update.
                                val filter = SearchFilter(searchableList.value!!, dialog.filterResultListener)
                                dialog.setFilter(filter)
                                //Reload all items...
                                dialog.setItems(roles as ArrayList<SearchableItem>)
                                //Now show the dialog
                                dialog.show()
                                progressDialog.cancel()
                            }
                        }
                        bank?.let { vm.pushIntoFilterStack(it) }
                    }
                }
            }
            // The click is triggered right away so that adding a level opens its search at once;
            // add-next stays hidden until a choice is made.
            layoutBlockFilter.addView(view)
            view.performClick()
            buttonAddNextFilter.visibility = View.GONE
        }
    }

    private fun restoreRadioGroup() {
        // Checks the radio that matches the role of the first stack entry; roles without a radio
        // leave all of them unchecked.
        when (vm.getFilterStack().value!!.first().role) {
            Role.CH -> radioCH.isChecked = true
            Role.RSM -> radioRSM.isChecked = true
            Role.AM -> radioAM.isChecked = true
            Role.TO, Role.TM, Role.PRO -> radioTOTM.isChecked = true
            Role.DH -> radioDH.isChecked = true
            Role.DSO -> radioDSO.isChecked = true
            else -> {}
        }
    }

    /**
     * Same view as addFilterView builds, but with the saved id and text, a bottom-only margin and
     * the radio trail set at once.
     */
    private fun restoreFilterView(id: Int, text : String) {
        // The id must be one of the RoleIdMap text ids, or the !! throws.
        val role = RoleIdMap.getByTextId(id)!!
        addRadioTrail(Role.valueOf(role.name))
        val blockParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        blockParams.setMargins(0, 0, 0, resources.getDimension(R.dimen.margin_8).toInt())
        val view = TextView(requireContext()).apply {
            this.id = id
            layoutParams = blockParams
            background = ResourcesCompat.getDrawable(resources, R.drawable.text_outline_red, null)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            setPadding(
                resources.getDimension(R.dimen.padding_8).toInt(),
                resources.getDimension(R.dimen.padding_8).toInt(),
                resources.getDimension(R.dimen.padding_8).toInt(),
                resources.getDimension(R.dimen.padding_8).toInt(),
            )
            this.text = text
            textSize = 16f
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_outline_person_search_24, 0, 0, 0)
            setOnClickListener { v ->
                progressDialog = ProgressDialog.show(
                    requireContext(), "অপেক্ষা করুন", "তথ্য হালনাগাদ করা হচ্ছে...",
                    true,  false)
                var bank: QueryTail? = null
                //Remove left hand side
                RoleIdMap.getByTextId(v.id)?.let { roleIdMap ->
                    while (Role.valueOf(roleIdMap.name) != vm.getLastFilterStackItem()!!.role) {
                        // Pops entries until the stack ends with the tapped view's role, as the
                        // handler in addFilterView does.
                        bank = vm.popFromFilterStack()
                    }
                    removeAbandonedChildrenUntil(v.id)
                    //Now create search dialog...
                    val searchableList = vm.getSearchableItems()
                    val roleDownList = if (searchableList.value!!.isEmpty()) arrayListOf<SearchableItem>()
                        else searchableList.value as ArrayList<SearchableItem>
                    val hint = this@ReportFilterDialog.resources.getString(RolePlaceholderMap.valueOf(vm.getLastFilterStackItem()!!.role.name).holderId)
                    dialog = SearchDialog(requireContext(), "", hint, null, roleDownList, SearchResultListener<SearchableItem> { dlg, item, _ ->
                        vm.createQueryToFetchSubordinates(item)
                        (v as TextView).text = item.toString()
                        if (item.role != Role.DSO) {
                            buttonAddNextFilter.visibility = View.VISIBLE
                        }
                        //Close dialog
                        dlg.dismiss()
                    })
                    // Removes earlier observers on the same LiveData that the view model exposes,
                    // so each tap leaves a single observer.
                    searchableList.removeObservers(viewLifecycleOwner)
                    searchableList.observe(viewLifecycleOwner) { roles ->
                        if (roles.isNotEmpty()) {
                            val filter = SearchFilter(searchableList.value!!, dialog.filterResultListener)
                            dialog.setFilter(filter)
                            //Reload all items...
                            dialog.setItems(roles as ArrayList<SearchableItem>)
                            //Now show the dialog
                            dialog.show()
                            // Dismissed once the list has arrived and the search dialog is
                            // showing.
                            progressDialog.dismiss()
                        }
                    }
                    bank?.let { vm.pushIntoFilterStack(it) }
                }
            }
        }
        layoutBlockFilter.addView(view)
    }

    /**
     * Removes children from the end, recursing until the last child has the given id. With
     * children CH, RSM, AM and the RSM id, only AM is removed.
     */
    private fun removeAbandonedChildrenUntil(id: Int) {
        val child = layoutBlockFilter.childCount
        val lastTextView = layoutBlockFilter.getChildAt(child-1)
        if (lastTextView.id != id) {
            // The listener is detached before removal so the removed view no longer holds the
            // handler.
            lastTextView.setOnClickListener(null)
            layoutBlockFilter.removeViewAt(child-1)
            removeAbandonedChildrenUntil(id)
        }
    }

    /**
     * True while no search choice has been made since the last reset; onClick uses it to decide
     * whether a radio click needs confirmation.
     */
    private var firstCheck = true
    private var lastCheckId = -1

    /**
     * The view model query runs first so that its stack holds the new level before addFilterView
     * compares the stack size with the child count, which is zero after removeAllViews.
     */
    private fun updateUI(id: Int) {
        vm.createQueryToFetchAll(id)
        //If a new radio selected then
        layoutBlockFilter.removeAllViews()
        addFilterView()
        vm.getLastFilterStackItem()?.role?.let { addRadioTrail(it) }
        layoutBlockFilter.visibility = View.VISIBLE
    }

    /**
     * Gives the radio for the role the trail background; TO, TM and PRO share radioTOTM, and roles
     * without a radio are only logged.
     */
    private fun addRadioTrail(role: Role) {
        when (role) {
            Role.CH -> {
                radioCH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            Role.RSM -> {
                radioRSM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            Role.AM -> {
                radioAM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            Role.TO, Role.TM, Role.PRO -> {
                radioTOTM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            Role.DH -> {
                radioDH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            Role.DSO -> {
                radioDSO.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_trail_shape, null)
            }
            else -> Timber.d("Oppa!! Who is this??!!")
        }
    }

    /**
     * Reverses addRadioTrail for one role by restoring the plain background.
     */
    private fun removeRadioTrail(role: Role) {
        when (role) {
            Role.CH -> {
                radioCH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            Role.RSM -> {
                radioRSM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            Role.AM -> {
                radioAM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            Role.TO, Role.TM, Role.PRO -> {
                radioTOTM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            Role.DH -> {
                radioDH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            Role.DSO -> {
                radioDSO.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
            }
            else -> Timber.d("Oppa!! Who is this??!!")
        }
    }

    /**
     * Resets the local state and the view model stack, then tells the target about the change with
     * a null item and empty lists, keeping the switch state.
     */
    private fun resetFilter() {
        firstCheck = true
        resetAllRadio()
        vm.clearFilterStack()
        layoutBlockFilter.removeAllViews()
        layoutBlockFilter.visibility = View.GONE
        buttonAddNextFilter.visibility = View.GONE
        //Notify the target fragment
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            newIntent(null, QueryTailList(), FilterElementList(), switchFilter.isChecked)
        )
    }

    /**
     * Unchecks every radio and restores the plain backgrounds, then disables the radios by role
     * again, because the plain backgrounds would otherwise hide the disabled look.
     */
    private fun resetAllRadio() {
        radioCH.isChecked = false
        radioCH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        radioRSM.isChecked = false
        radioRSM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        radioAM.isChecked = false
        radioAM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        radioTOTM.isChecked = false
        radioTOTM.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        radioDH.isChecked = false
        radioDH.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        radioDSO.isChecked = false
        radioDSO.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_flat_shape, null)
        val role = MyApplication.pref.role
        disableButtonsByRole(role)
    }

    /**
     * The first branch selects a radio directly when no search choice has been made yet and at
     * most one level exists; otherwise the user must confirm a reset.
     */
    override fun onClick(v: View?) {
        val radio = v as RadioButton
        if (!(lastCheckId == -1 && radio.id == lastCheckId)) {
            when {
                firstCheck && vm.getFilterStackSize() < 2 -> {
                    // With one stack entry the radios are always reset before checking the new
                    // one; with none, they are reset only when the switch is on.
                    if (vm.getFilterStackSize() == 1) resetAllRadio()
                    else {
                        if (switchFilter.isChecked) resetAllRadio()
                    }
                    radio.isChecked = true
                    // Switch off starts a drill-down through updateUI; switch on asks the view
                    // model for a breakdown of the role mapped from the radio id.
                    if (!switchFilter.isChecked) {
                        updateUI(radio.id)
                    } else  vm.createQueryForBreakdown(Role.valueOf(RoleIdMap.getByRadioId(radio.id)!!.name))

                }
                else -> {
                    // OK resets the radios and rebuilds the drill-down from the clicked radio;
                    // cancel just unchecks it.
                    psDialogMsg.showConfirmDialog(
                        "আপনি কি ফিল্টার রিসেট করতে চান?",
                        "রিসেট করুন",
                        "বাতিল করুন", false
                    )
                    psDialogMsg.okButton.setOnClickListener {
                        resetAllRadio()
                        radio.isChecked = true
                        updateUI(radio.id)
                        psDialogMsg.cancel()
                    }
                    psDialogMsg.cancelButton.setOnClickListener {
                        radio.isChecked = false
                        psDialogMsg.cancel()
                    }
                    psDialogMsg.show()
                }
            }
        }
    }

    /**
     * Both switch states reset the filter and send an empty result; only the visibility of the
     * filter list differs.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked)  {
            resetFilter()
            layoutBlockFilter.visibility = View.GONE
        } else {
            resetFilter()
            layoutBlockFilter.visibility = View.VISIBLE
        }
    }
}
