/*
 * Converts leave type DTOs into LeaveTypeDetails, resolving each type by its exact enum constant
 * name.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.soltetro.psflow.toamapp.leave.data.dto.LeaveTypeDTO
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveTypeDetails

/**
 * LeaveType.valueOf throws IllegalArgumentException when name matches no constant, including when
 * only the letter case differs.
 */
fun LeaveTypeDTO.toEntity(): LeaveTypeDetails {
    return LeaveTypeDetails(
        type = LeaveType.valueOf(name),
        value = value,
        maxCount = maxCount,
    )
}

/**
 * Applies the same mapping to each element, so one unknown name aborts the whole list.
 */
fun List<LeaveTypeDTO>.toEntity(): List<LeaveTypeDetails> {
    return this.map { dto ->
        LeaveTypeDetails(
            type = LeaveType.valueOf(dto.name),
            value = dto.value,
            maxCount = dto.maxCount,
        )
    }
}
