/*
 * Builds and submits complaint requests for the create-complaint screen. createComplaint validates
 * the form and copies the selected complaint type, description and wallet number into a map. It
 * sends the map with an optional attachment through ComplaintRepository and passes the response to
 * NetworkUtils.handleResponse. updateComplaint sends a fixed approval body for a given id straight
 * to the repository. Validation reports problems through a toast and a field error, so the binding
 * must still be attached to a live view when it runs.
 */
package com.soltetro.psflow.toamapp.complaint.ui.new_complaint

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import com.soltetro.psflow.toamapp.common.NetworkUtils
import com.soltetro.psflow.toamapp.complaint.data.repository.ComplaintRepository
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.databinding.FragmentCreateComplaintBinding

class CreateNewComplaintViewModel(application: Application) : AndroidViewModel(application) {

    val repository: ComplaintRepository = ComplaintRepository(getApplication())

    suspend fun createComplaint(
        binding: FragmentCreateComplaintBinding,
        attachment: String?
    ): ComplaintModel? {
        // A null here means the form failed validation, and no request is sent.
        if (!validate(binding)) return null

        val jsonBody = HashMap<String, Any>()
        jsonBody["complaintType"] = binding.complaintName.selectedItem.toString()
        jsonBody["description"] = binding.complaintDetails.text.toString()
        jsonBody["uddoktaWallet"] = binding.walletNumber.text.toString()

        val response = repository.createComplaint(jsonBody, attachment)
        return NetworkUtils.handleResponse(response, getApplication<Application>())

    }

    private fun validate(binding: FragmentCreateComplaintBinding): Boolean {
        // Both checks always run instead of returning at the first failure, so the toast and the
        // field error can appear together.
        var flag = true
        val complainName = binding.complaintName.selectedItem.toString()
        if (complainName.isBlank()) {
            Toast.makeText(
                getApplication<Application>(), "অনুসন্ধান এর একটা নাম দিন", Toast.LENGTH_SHORT
            ).show()
            flag = false
        }

        if (binding.complaintDetails.text.isNullOrBlank()) {
            flag = false
            binding.complaintDetails.error = "অনুসন্ধান এর বর্ণনা দিন"

        }

        return flag
    }

    suspend fun updateComplaint(complaintId: String?): ComplaintModel? {
        val jsonBody = HashMap<String, Any?>()
        jsonBody["complaintID"] = complaintId
        jsonBody["remarks"] = ""
        jsonBody["status"] = "APPROVED"

        // Unlike createComplaint, the repository result is returned as is, without going through
        // NetworkUtils.handleResponse.
        return repository.updateComplaint(jsonBody)
    }

}
