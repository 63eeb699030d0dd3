package com.soltetro.psflow.toamapp.filter.data.dto

/**
 * Only name may be null; every other field must be given.
 */
data class SearchableItemDTO (
    val tid: String,
    val role: String,
    val zone: String,
    val name: String?,
    val number: String,
    val designation: String,
    val parentId: String,
)
