/*
 * Parses a JSON string into an ApplicantDetail, using one Gson instance that every call in this
 * file shares.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltetro.psflow.toamapp.leave.domain.entities.ApplicantDetail

private val gson = Gson()

fun String.toApplicantDetail(): ApplicantDetail {
    return gson.fromJson(this, object : TypeToken<ApplicantDetail>() {}.type)
}
