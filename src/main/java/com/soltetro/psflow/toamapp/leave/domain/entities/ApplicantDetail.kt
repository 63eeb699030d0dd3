/*
 * Holds an applicant's name, mobile number and designation as strings.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

data class ApplicantDetail(
    val name: String,
    val mobile: String,
    val designation: String,
)
