/*
 * Converts data-transfer records into SearchableItem entities, filling the display title and
 * subtitle and a lowercase search key. The key is built from name, number, designation and zone,
 * and depends on role.
 */
package com.soltetro.psflow.toamapp.filter.data.extensions

import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import com.soltetro.psflow.toamapp.model.Role
import java.util.Locale

fun List<SearchableItemDTO>.getEntityList() : List<SearchableItem> {
    // Keeps only ASCII letters and digits. Name "Ab-C" with number "01 7" gives searchTitle
    // "abc017"; CH and RSM key on zone instead.
    val regex = Regex("[^A-Za-z0-9]")
    // Role.valueOf throws IllegalArgumentException for any role string that matches no Role
    // constant, which aborts the whole mapping. A null name counts as "". Example: name "Ann",
    // number "7" and designation "X" give title "Ann (X)" and subtitle "7". With an empty
    // designation, the title becomes the zone and the subtitle "Ann (7)".
    return map { dto ->
        SearchableItem(
            role = Role.valueOf(dto.role),
            zone = dto.zone,
            name = dto.name ?: "",
            number = dto.number,
            designation = dto.designation,
            title = if (dto.designation.isNotEmpty()) "${dto.name ?: ""} (${dto.designation})" else dto.zone,
            subtitle = if (dto.designation.isNotEmpty()) dto.number else "${dto.name ?: ""} (${dto.number})",
            searchTitle = if (Role.valueOf(dto.role) == Role.CH || Role.valueOf(dto.role) == Role.RSM)
                regex.replace(dto.zone.trim(), "").lowercase(Locale.US)
            else
                regex.replace("${dto.name?.trim() ?: ""}${dto.number.trim()}", "").lowercase(Locale.US)
        )
    }
}
