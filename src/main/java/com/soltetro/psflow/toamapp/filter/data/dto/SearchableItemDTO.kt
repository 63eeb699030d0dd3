package com.soltetro.psflow.toamapp.filter.data.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only name may be null; every other field must be given. Cached in tbl_filter_cache.
 */
@Entity(tableName = "tbl_filter_cache")
data class SearchableItemDTO (
    @PrimaryKey val tid: String,
    val role: String,
    val zone: String,
    val name: String?,
    val number: String,
    val designation: String,
    @ColumnInfo(name = "parent_id") val parentId: String,
)
