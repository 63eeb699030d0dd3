/*
 * Serializes an ApplicantDetail to JSON text, creating a new Gson on each call.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltetro.psflow.toamapp.leave.domain.entities.ApplicantDetail

fun ApplicantDetail.toJson(): String {
    return Gson().toJson(this, object : TypeToken<ApplicantDetail>() {}.type)
}
