/*
 * Shows the KPI report as a RecyclerView list driven by KPIViewModel LiveData, and sends user
 * actions back to that view model. The init call in onCreateView wires the views once the layout
 * is inflated. The adapter starts from the current list and role, then observers push the list,
 * role, loading, sync time, session and data-availability values into the views. Reaching the
 * bottom of the list asks for the next page, the refresh icon reloads using the role stored in
 * preferences, and the filter icon opens ReportFilterDialog, whose result comes back through
 * onActivityResult. The active role must already hold a value, since several reads unwrap it with
 * !!.
 */
package com.soltetro.psflow.toamapp.report.kpi.ui.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.common.ui.base.BaseFragment
import com.soltetro.psflow.toamapp.filter.domain.entities.FilterElementList
import com.soltetro.psflow.toamapp.filter.domain.entities.QueryTailList
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import com.soltetro.psflow.toamapp.filter.ui.ReportFilterDialog
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.operation.AuthOperation
import com.soltetro.psflow.toamapp.operation.MyApplication
import com.soltetro.psflow.toamapp.operation.PSDialogMsg
import org.kodein.di.direct
import org.kodein.di.instance

class KPIFragment : BaseFragment(), View.OnClickListener {

    // The ViewModel factory is resolved from the DI container
    private val vm: KPIViewModel by lazy {
        val factory = direct.instance<ViewModelProvider.Factory>()
        ViewModelProvider(this, factory).get(KPIViewModel::class.java)
    }

    private lateinit var textBanner: TextView
    private lateinit var textNoData: TextView
    private lateinit var recyclerKPI: RecyclerView
    private lateinit var adapter: KPIReportAdapter

    companion object {
        @JvmStatic
        fun newInstance(): KPIFragment {
            return KPIFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_kpi, container, false)
        init(view)
        return view
    }

    override fun init(containerView: View) {
        psDialogMsg = PSDialogMsg(requireActivity())
        textNoData = containerView.findViewById(R.id.textNoData)
        textBanner = containerView.findViewById(R.id.textBanner)
        // Only the HQ role sets the banner here; other roles keep the layout's text until a
        // refresh or a filter selection changes it.
        if (vm.getActiveRole().value == Role.HQ) {
            textBanner.text = "National"
        }
        recyclerKPI = containerView.findViewById(R.id.recyclerKPI)
        // Seeds the adapter with any list the view model already holds, for example when the view
        // is recreated, or with an empty list.
        adapter = KPIReportAdapter(vm.getKPIDataList().value?: arrayListOf(), vm.getActiveRole().value!!)
        recyclerKPI.adapter = adapter
        recyclerKPI.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list can't move further down, so any
                // scroll state change at the bottom requests more data unless the last item has
                // already arrived.
                if (!recyclerKPI.canScrollVertically(1) && !(vm.isLastItemReceived().value!!)) {
                    vm.loadKPIData(vm.getActiveRole().value!!.name)
                }
            }
        })
        vm.getKPIDataList().observe(viewLifecycleOwner, { list ->
            adapter.updateDataList(list)
        })
        containerView.findViewById<ImageView>(R.id.imageRefresh).setOnClickListener {
            // Role.valueOf throws if the stored preference string names no Role constant.
            vm.updateActiveRole(Role.valueOf(MyApplication.pref.role))
            if (vm.getActiveRole().value == Role.HQ) textBanner.text = "National" else textBanner.text = ""
            vm.refreshPressed()
        }
        vm.isLoadingInProgress().observe(viewLifecycleOwner, {
            // The isShowing check avoids showing the dialog again while it is already up, and any
            // false value cancels it.
            if (it && !psDialogMsg.isShowing) {
                psDialogMsg.showInfoDialog("অপেক্ষা করুন, তথ্য নিয়ে আসা হচ্ছে...", "", false)
                psDialogMsg.show()
            } else if (!it)
                psDialogMsg.cancel()
        })
        val imageFilter = containerView.findViewById<ImageView>(R.id.imageFilter)
        val lastSyncedText = containerView.findViewById<TextView>(R.id.textLastSynced)
        // Shows the cached sync time, or a placeholder, right away; the observer below skips empty
        // strings, so an empty value never blanks the label.
        lastSyncedText.text = vm.lastSynced.value ?: resources.getString(R.string.data_sync_placeholder)
        vm.lastSynced.observe(viewLifecycleOwner, { s -> if (s.isNotEmpty()) lastSyncedText.text = s })
        if (vm.getActiveRole().value == Role.DSO) imageFilter.visibility = View.GONE
        else imageFilter.setOnClickListener(this)
        vm.getActiveRole().observe(viewLifecycleOwner, { rl -> adapter.updateRole(rl) })
        vm.sessionStatus.observe(viewLifecycleOwner, {
            if (!it) AuthOperation.logOut(requireContext())
        })
        // When there is no data the filter icon is hidden too; it comes back only for roles other
        // than DSO once data arrives, and INVISIBLE keeps the list's layout space.
        vm.isDataAvailable().observe(viewLifecycleOwner, {
            if (it) {
                recyclerKPI.visibility = View.VISIBLE
                textNoData.visibility = View.GONE
                if (vm.getActiveRole().value != Role.DSO) {
                    imageFilter.visibility = View.VISIBLE
                    imageFilter.setOnClickListener(this)
                }
            } else {
                recyclerKPI.visibility = View.INVISIBLE
                imageFilter.visibility = View.GONE
                textNoData.visibility = View.VISIBLE
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        // The request code matches the one that onClick gives the filter dialog.
        if (requestCode == 1012 && data != null) {
            val selectedField = data.getParcelableExtra<SearchableItem>("message")
            val filterStack = data.getParcelableExtra<QueryTailList>("stack")
            val filterUI = data.getParcelableExtra<FilterElementList>("ui")
            filterStack?.let { vm.setFilterStackState(it) }
            filterUI?.let { vm.setFilterUIState(it) }
            // A chosen item sets the banner and loads data for its own role and number; with no
            // selection, the refresh icon is clicked in code and data reloads for the role in
            // preferences.
            selectedField?.let {
                textBanner.text = it.name
                vm.loadKPIData(it.role.name, it.number, true)
            } ?: view?.findViewById<ImageView>(R.id.imageRefresh)?.performClick()
        }
    }

    override fun onClick(v: View?) {
        // Passes the filter stack and UI state saved by onActivityResult, so the dialog reopens
        // with the last filters; both must be non-null.
        ReportFilterDialog.newInstance(vm.getFilterStackState().value!!, vm.getFilterUIState().value!!).apply {
            setTargetFragment(this@KPIFragment, 1012)
            show(this@KPIFragment.parentFragmentManager, tag)
        }
    }
}
