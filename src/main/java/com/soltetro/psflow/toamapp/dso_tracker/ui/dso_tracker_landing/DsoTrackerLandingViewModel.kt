/*
 * Holds a view model with no state or methods yet.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_landing

import androidx.lifecycle.ViewModel

class DsoTrackerLandingViewModel : ViewModel() {


}
