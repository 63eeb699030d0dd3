/*
 * Hosts the DSO tracker screen. onCreate inflates the view binding, sets the toolbar title, gets
 * the activity-scoped view model and then places the landing fragment into the content container.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.soltetro.psflow.toamapp.R
import com.soltetro.psflow.toamapp.complaint.ui.ComplaintActivityViewModel
import com.soltetro.psflow.toamapp.databinding.ActivityDsoTrackerBinding
import com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing.DsoTrackerLandingFragment
import com.soltetro.psflow.toamapp.ui.activity.AbstractToolbarActivity

class DsoTrackerActivity : AbstractToolbarActivity() {

	lateinit var binding: ActivityDsoTrackerBinding
	lateinit var viewModel: DsoTrackerActivityViewModel
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding = ActivityDsoTrackerBinding.inflate(layoutInflater)
		setContentView(binding.root)
		super.initToolbar(this,null,
			resources.getString(R.string.button_info_dso_tracker))
		ViewModelProvider(this).get(ComplaintActivityViewModel::class.java)
		viewModel = ViewModelProvider(this).get(DsoTrackerActivityViewModel::class.java)
		// Must come after the binding is set up, since replacePage reads binding.content.id. It
		// runs on every onCreate, so a recreated activity gets a new landing fragment.
		replacePage()
	}
	
	fun replacePage() {
		with(supportFragmentManager.beginTransaction()) {
			replace(binding.content.id, DsoTrackerLandingFragment.newInstance())
			commit()
		}
	}
}
