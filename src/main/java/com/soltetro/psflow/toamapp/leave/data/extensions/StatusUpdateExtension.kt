/*
 * Copies a StatusUpdate's name and remarks into a new StatusUpdateDTO.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.soltetro.psflow.toamapp.leave.data.dto.StatusUpdateDTO
import com.soltetro.psflow.toamapp.leave.domain.entities.StatusUpdate

fun StatusUpdate.toDTO() = StatusUpdateDTO(
    statusName = statusName,
    remarks = remarks
)
