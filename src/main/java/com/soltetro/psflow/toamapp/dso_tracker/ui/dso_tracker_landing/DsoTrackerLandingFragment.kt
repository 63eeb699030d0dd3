/*
 * Loads the DSO list from the activity-scoped view model, lets the user pick up to three items,
 * and opens the tracker page with the picks. Every onStart asks the view model to reload and shows
 * the loader. Each non-empty emission of dsoList rebuilds the adapter, clears all selections and
 * rewires the search and next buttons. Selection is held in two places, each item's isSelected
 * flag and selectedDsoList, and the click listener keeps them in step.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.databinding.DsoTrackerLandingFragmentBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem
import com.soltetro.psflow.toamapp.dso_tracker.ui.DsoTrackerActivityViewModel
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing.adapter.DsoListAdapter
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing.adapter.DsoListHolder
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.DsoTrackerFragment
import kotlinx.coroutines.launch

class DsoTrackerLandingFragment : Fragment() {

    /**
     * Shared by the item click listener and the next button, passed to the tracker page, and
     * emptied on every non-empty list emission.
     */
    var selectedDsoList: MutableList<DsoModelItem> = mutableListOf()

    companion object {
        fun newInstance() = DsoTrackerLandingFragment()
    }

    /**
     * Assigned in onStart, so it must not be read before the first start.
     */
    private lateinit var viewModel: DsoTrackerActivityViewModel

    /**
     * Replaced on each non-empty emission; the click listener reads this field, so its updates go
     * to the current adapter.
     */
    lateinit var adapter: DsoListAdapter
    private lateinit var binding: DsoTrackerLandingFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DsoTrackerLandingFragmentBinding.inflate(inflater, container, false)
        // Only the layout manager is set here; the adapter is attached later, once data arrives.
        binding.dsoRecycler.layoutManager = LinearLayoutManager(context)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Scoped to the host activity, so any fragment of the same activity that asks for this
        // class gets this instance.
        viewModel =
            ViewModelProvider(requireActivity()).get(DsoTrackerActivityViewModel::class.java)

        // Runs on every start, so coming back from the tracker page reloads the list and shows the
        // loader until dsoList emits.
        lifecycleScope.launch {
           binding.dsoLoader.visibility = View.VISIBLE
            viewModel.setDsoList()

        }

        // onStart can run many times, so old observers are dropped first; otherwise every start
        // would add another observer that rebuilds the adapter.
        viewModel.dsoList.removeObservers(this)
        viewModel.dsoList.observe(this) { data ->
            binding.dsoLoader.visibility = View.GONE
            // A null or empty list only shows the empty view; the earlier adapter and button
            // listeners are left as they were.
            if (!data.isNullOrEmpty()) {
                // Flags are reset together with the list, so both agree that nothing is selected.
                data.forEach { it.isSelected = false }
                selectedDsoList.clear()

                binding.dsoEmpty.visibility = View.GONE
                // At most 3 DSOs can be selected; an already selected one can always be deselected
                val eventListener =
                    DsoListHolder.IEventListener { model: DsoModelItem, position: Int ->

                        if (selectedDsoList.size < 3) {
                            model.isSelected = !model.isSelected
                            adapter.updateItem(model, position)
                            // Membership in the list, not the new flag, decides whether the item
                            // is added or removed.
                            if (selectedDsoList.contains(model)) {
                                selectedDsoList.remove(model)
                            } else {
                                selectedDsoList.add(model)
                            }
                        } else {
                            // Example: with three selected, tapping a selected item drops the
                            // count to two, while tapping an unselected one only shows the toast.
                            if (model.isSelected) {
                                model.isSelected = !model.isSelected
                                adapter.updateItem(model, position)
                                selectedDsoList.remove(model)
                            } else {
                                Toast.makeText(
                            context,
                            "You can't select more than 3 dso once!",
                            Toast.LENGTH_SHORT
                        ).show()
                            }
                        }



                    }

                adapter = DsoListAdapter(data, eventListener)
                binding.dsoRecycler.adapter = adapter

                binding.done.setOnClickListener {
                    // Filtering runs only when done is tapped, using the raw search text.
                    adapter.filterList(binding.search.text.toString())
                }


                binding.next.setOnClickListener {
                    // Nothing is opened until at least one DSO is picked.
                    if (selectedDsoList.size == 0)
                    {
                        Toast.makeText(
                    requireContext(),
                    "Please select at least 1 DSO",
                    Toast.LENGTH_SHORT
                ).show()
                    }
                    else
                    {
                        // If the fragment has no activity, every step below is skipped and nothing
                        // opens.
                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        transaction?.replace(
                    R.id.content,
                    DsoTrackerFragment.newInstance(selectedDsoList)

                ) //Show the tracker page in the content container
                        // Back returns here, and onStart then reloads the list.
                        transaction?.addToBackStack("dso_tracker_landing")
                        transaction?.commit() //Start the transaction
                    }

                }
            } else {
                binding.dsoEmpty.visibility = View.VISIBLE
            }


        }

    }


}
