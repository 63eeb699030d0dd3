package com.soltetro.psflow.toamapp.complaint.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of the complaint and DSO-tracker calls; NetworkUtils shows its message as a toast.
 */
data class ErrorResponseModel(
    @SerializedName("message")
    var message: String?,
)
