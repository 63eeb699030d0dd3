package com.soltetro.psflow.toamapp.ui.fragments.other_company_posm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soltetro.psflow.toamapp.model.CompetitionInputModel

class PosmViewModel(application: Application) : AndroidViewModel(application) {

    // MutableLiveData to hold the list of CompetitionInputModel
    private val competitionInputModelsLiveData = MutableLiveData<List<CompetitionInputModel>>()

    // Read-only view of the list
    val competitionInputModels: LiveData<List<CompetitionInputModel>>
        get() = competitionInputModelsLiveData

    // Function to set or update the list
    fun setOrUpdateCompetitionInputModels(models: List<CompetitionInputModel>) {
        // postValue accepts calls from any thread. If several posts land before the main thread
        // runs, observers receive only the last list.
        competitionInputModelsLiveData.postValue(models) // Use postValue for thread safety
    }
}
