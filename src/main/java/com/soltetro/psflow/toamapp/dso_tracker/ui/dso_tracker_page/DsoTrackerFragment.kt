/*
 * Shows one day of DSO activity as map paths, a pager of per-DSO visit pages and a list of audits,
 * for the DsoModelItem list kept in the arguments. onStart requests audits for today and again
 * whenever the date field changes. The audit observer, attached in onMapReady, redraws the map and
 * then requests visits for the field's date. The visit observer rebuilds the pager and tabs, and
 * choosing a tab moves the map to that DSO and shows its audits. The MapView gets the fragment's
 * lifecycle calls passed on to it by hand.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.soltetro.psflow.toamapp.common.SetDate
import com.soltetro.psflow.toamapp.databinding.DsoTrackerFragmentBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.adapter.UddoktaListAdapter
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.tab.DsoVisitPagerAdapter
import com.soltetro.psflow.toamapp.dso_tracker.utils.MapHelper
import kotlinx.coroutines.launch
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class DsoTrackerFragment() : Fragment(), OnMapReadyCallback{
    // Kept in the arguments, so a fragment that the system re-creates keeps its list.
    constructor(dsoList: List<DsoModelItem>) : this() {
        arguments = Bundle().apply { putSerializable("dsoList", dsoList as Serializable) }
    }

    @Suppress("UNCHECKED_CAST")
    val dsoList: List<DsoModelItem> get() = requireArguments().getSerializable("dsoList") as List<DsoModelItem>

    private lateinit var binding : DsoTrackerFragmentBinding
    private lateinit var viewModel : DsoTrackerViewModel

    private lateinit var adapter : DsoVisitPagerAdapter

    /**
     * Kept so that onStart can remove the previous watcher first; otherwise each new start would
     * add another listener, and a single edit would send several audit requests.
     */
    private var dateWatcher : TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DsoTrackerFragmentBinding.inflate(inflater,container,false)
        binding.mapView.onCreate(savedInstanceState)
        // onMapReady can come before onStart, so the view model is in place before the map is
        // asked for.
        viewModel = ViewModelProvider(this).get(DsoTrackerViewModel::class.java)
        binding.mapView.getMapAsync(this)

        binding.uddoktaList.layoutManager = LinearLayoutManager(context)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // The old watcher is removed before SetDate and the new one is added after it, so text
        // that SetDate writes passes through no watcher; the first request is made directly below.
        dateWatcher?.let { binding.datePicker.removeTextChangedListener(it) }
        SetDate(binding.datePicker, context)

        val watcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Turns the field's display form (day, short month name, year) into the
                // year-month-day form that the view model is given.
                val sdf = SimpleDateFormat("dd MMM yyyy")
                val calDate = sdf.parse(s.toString())

                val sd2 = SimpleDateFormat("yyyy-MM-dd")
                val fmDate = sd2.format(calDate)

                updateAudit(fmDate, dsoList)
            }

        }
        dateWatcher = watcher
        binding.datePicker.addTextChangedListener(watcher)

        // The first request uses the current date, not the field's text.
        val sd2 = SimpleDateFormat("yyyy-MM-dd")
        val fmDate = sd2.format(Date())

        updateAudit(fmDate, dsoList)

        // Checked shows the list, unchecked shows the map
        binding.mapSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                binding.mapView.visibility = View.GONE
                binding.uddoktaList.visibility = View.VISIBLE
            } else{
                binding.mapView.visibility = View.VISIBLE
                binding.uddoktaList.visibility = View.GONE
            }

        }

    }

    /**
     * Shows the visit spinner; the visitList observer in onMapReady hides it when the result
     * arrives.
     */
    private fun updateVisit(date : String, dso : List<DsoModelItem>){
        binding.visitEmpty.visibility = View.GONE
        binding.visitProgress.visibility = View.VISIBLE

        lifecycleScope.launch {
            viewModel.setVisitList(date, dso)
        }
    }

    private fun updateAudit(date: String, dso: List<DsoModelItem>){

        // Dropping the pager adapter first keeps the previous date's DSO pages off screen while
        // the new audits load.
        binding.pager.adapter = null

        binding.auditEmpty.visibility = View.GONE
        binding.auditProgress.visibility = View.VISIBLE

        lifecycleScope.launch {
            viewModel.setAuditList(date, dso)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Because getInfoWindow returns null, the map keeps its default window frame and uses
        // getInfoContents for the inside: a bold, centred title above a grey snippet.
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter{
            override fun getInfoContents(marker: Marker): View {
                val info = LinearLayout(requireContext())
                info.orientation = LinearLayout.VERTICAL

                val title = TextView(requireContext())
                title.setTextColor(Color.BLACK)
                title.gravity = Gravity.CENTER
                title.setTypeface(null, Typeface.BOLD)
                title.text = marker.title

                val snippet = TextView(requireContext())
                snippet.setTextColor(Color.GRAY)
                snippet.text = marker.snippet

                info.addView(title)
                info.addView(snippet)

                return info
            }

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }
        })

        // Each audit result clears the map and then asks for visits for the date read back from
        // the field, so a visit request always follows an audit result.
        viewModel.auditList.observe(this,{

            binding.auditProgress.visibility = View.GONE

            map.clear()

            val sd1 = SimpleDateFormat("yyyy-MM-dd")
            val sd2 = SimpleDateFormat("dd MMM yyyy")
            val date = sd1.format(sd2.parse(binding.datePicker.text.toString()))

            updateVisit(date, dsoList)

            if (!it.isNullOrEmpty()){
                MapHelper.setPolyline(map, it, requireContext())
                binding.auditEmpty.visibility = View.GONE

                // The list shows the audit group whose index matches the pager's current page.
                binding.uddoktaList.adapter = UddoktaListAdapter(it[binding.pager.currentItem])
            } else {
                // When the list is null or empty, the paths held by MapHelper are cleared and the
                // empty message is shown.
                MapHelper.clearPaths()
                binding.auditEmpty.visibility = View.VISIBLE
            }

        })

        viewModel.visitList.observe(this,{

            binding.visitProgress.visibility = View.GONE
            if (!it.isNullOrEmpty()){
                binding.visitEmpty.visibility = View.GONE

                // A new adapter is built over the child fragment manager for each visit result,
                // one page per item.
                adapter = DsoVisitPagerAdapter(childFragmentManager, it)

                // Keeps up to two pages on each side of the current one alive.
                binding.pager.offscreenPageLimit = 2

                binding.pager.adapter = adapter
                binding.tab.setupWithViewPager(binding.pager)

                binding.pager.destroyDrawingCache()

            }else {
                binding.visitEmpty.visibility = View.VISIBLE
                // With no visits there are no tabs to choose, so the audit list is emptied as
                // well.
                binding.uddoktaList.adapter = null
            }
        })

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab's own position: a tapped tab is selected before the pager moves to it.
                // The tabs come from the visit list, so that DSO's audits and path are found by
                // its wallet (a DSO without audits on the date has none).
                val wallet = tab?.let { viewModel.visitList.value?.getOrNull(it.position)?.dsoWallet }

                MapHelper.animateToDso(wallet, map)

                // Each audit group is matched by the wallet of its first item; if no group
                // matches, or there are no audits yet, the list is left without an adapter.
                binding.uddoktaList.adapter = viewModel.auditList.value?.find { it.first().dsoWallet == wallet }?.let {
                    UddoktaListAdapter(
                        it
                    )
                }

                // The tab indicator takes the colour that MapHelper gives this wallet's path; when
                // there is no wallet it keeps its previous colour.
                val color = wallet?.let {
                    MapHelper.getPathColor(
                        it
                    ).color
                }
                if (color != null) {
                    binding.tab.setSelectedTabIndicatorColor(color)
                }

            }

        })

    }

    /**
     * MapView needs these lifecycle calls passed on to it; onCreate is passed on in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    companion object {

        /**
         * Hands the list to the constructor that stores it in the arguments.
         */
        fun newInstance(dso: List<DsoModelItem>) =
            DsoTrackerFragment(dso)
    }
}
