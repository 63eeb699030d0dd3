/*
 * Holds the DSO list for the tracker screens. setDsoList fetches the list through the repository,
 * passes the response to NetworkUtils.handleResponse and publishes the result in dsoList.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soltetro.psflow.toamapp.common.NetworkUtils
import com.soltetro.psflow.toamapp.dso_tracker.data.repository.DsoTrackerRepository
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem

class DsoTrackerActivityViewModel(application: Application) : AndroidViewModel(application)
{
    var repository: DsoTrackerRepository = DsoTrackerRepository(application)
	val dsoList = MutableLiveData<List<DsoModelItem>>()
	
	/**
	 * Assigns value directly, so callers must run it on the main thread, for example from a
	 * main-dispatcher coroutine.
	 */
	suspend fun setDsoList(){
		
		dsoList.value = NetworkUtils.handleResponse(repository.getDsoList(), getApplication())
	}

	// Read-only view of the DSO list
	@JvmName("getDsoList_2")
	fun getDsoList(): LiveData<List<DsoModelItem>> = dsoList
}
