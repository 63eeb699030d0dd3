/*
 * Supplies the complaint screens with paged lists and the approval update, all through one
 * ComplaintRepository. The two list methods wrap repository flows in cachedIn(viewModelScope), so
 * loaded pages outlive a collector and are cleared with the ViewModel. updateComplaint first
 * checks the dialog's remarks field. Only a non-empty value leads to a repository call; otherwise
 * it returns null.
 */
package com.soltetro.psflow.toamapp.complaint.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.soltetro.psflow.toamapp.complaint.data.repository.ComplaintRepository
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.databinding.DialogViewComplaintBinding
import kotlinx.coroutines.flow.Flow

class ComplaintActivityViewModel(application: Application) : AndroidViewModel(application) {

    var myComplaints: MutableLiveData<List<ComplaintModel>> = MutableLiveData()
    var otherComplaints: MutableLiveData<List<ComplaintModel>> = MutableLiveData()
    /**
     * Built from the application context, so the repository never holds an activity.
     */
    var dsoTrackerRepository: ComplaintRepository = ComplaintRepository(application)

    suspend fun getMyComplaints() : Flow<PagingData<ComplaintModel>> {
        return dsoTrackerRepository.getMyComplaints().cachedIn(viewModelScope)
    }

    /**
     * Both filters are forwarded unchanged, nulls included.
     */
    suspend fun getOthersComplaint(role : String?, statusName : String?): Flow<PagingData<ComplaintModel>> {
        return dsoTrackerRepository.getOthersComplaintList(role, statusName).cachedIn(viewModelScope)
    }

    /**
     * For a valid dialog, sends complaintID from item.uuid, the typed remarks and a fixed
     * "APPROVED" status, and returns whatever the repository gives back.
     */
    suspend fun updateComplaint(dialogBinding: DialogViewComplaintBinding, item: ComplaintModel): ComplaintModel? {
        if (validate(dialogBinding)) {
            var data : HashMap<String, Any?> = HashMap()
            data.put("complaintID", item.uuid)
            data.put("remarks", dialogBinding.remarks.text)
            data.put("status", "APPROVED")

            return dsoTrackerRepository.updateComplaint(data)
        }else{
            return null
        }
    }

    // Returns true when remarks are filled in; otherwise shows an error on the field.
    private fun validate(dialogBinding: DialogViewComplaintBinding): Boolean {
        // Despite its name, cancel ends true only for non-empty remarks, so true means valid here.
        var cancel = false
        if (dialogBinding.remarks.text.isNullOrEmpty()) {
            // The error shows on the field and false is returned, so updateComplaint skips the
            // repository and yields null.
            dialogBinding.remarks.error = "আপনার মন্তব্য লিখুন।"
        } else {
           cancel = true
        }
        return cancel
    }
}
