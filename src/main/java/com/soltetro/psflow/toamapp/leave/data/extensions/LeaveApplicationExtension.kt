package com.soltetro.psflow.toamapp.leave.data.extensions

import com.soltetro.psflow.toamapp.leave.data.dto.LeaveApplicationDTO
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * All mappings here share this pattern: two-digit day, English short month, four-digit year.
 * Locale.US keeps month names English on any device. Each use gets its own instance, since
 * SimpleDateFormat is not safe to share between threads.
 */
val formatter get() = SimpleDateFormat("dd MMM yyyy", Locale.US)


/**
 * Turns epoch millis into display strings and parses JSON text fields. An empty log string gives
 * null logs. An unknown status code gives a blank title. applicationId must be a valid UUID
 * string, or UUID.fromString throws. Example for leaveCount: two days of millis between from and
 * till gives 2 + 1 = 3. Partial days are truncated.
 */
fun LeaveApplicationDTO.toEntity(): LeaveApplication {
    return LeaveApplication(
        leaveType = leaveType,
        leaveTypeName = leaveTypeName,
        description = description,
        logs = if (log.isNotEmpty()) log.toLogEventList() else null,
        applicationStatus = applicationStatus,
        applicationStatusName = LeaveApplicationStatus.getStatusByValue(applicationStatus)?.title ?: "",
        applicationId = UUID.fromString(applicationId),
        applicantId = applicantId,
        applicantDetail = applicantDetail.toApplicantDetail() ,
        approverId = approverId,
        leaveFrom = formatter.format(leaveFrom),
        leaveTill = formatter.format(leaveTill),
        createdAt = formatter.format(createdAt),
        // day count includes both the first and the last day
        leaveCount = TimeUnit.DAYS.convert(leaveTill-leaveFrom,TimeUnit.MILLISECONDS).toInt() + 1,
    )
}

/**
 * Repeats the single-DTO mapping for each element, so keep the two in step.
 */
fun List<LeaveApplicationDTO>.toEntity(): List<LeaveApplication> {
    return this.map { dto ->
        LeaveApplication(
            leaveType = dto.leaveType,
            leaveTypeName = dto.leaveTypeName,
            description = dto.description,
            logs = if (dto.log.isNotEmpty()) dto.log.toLogEventList() else null,
            applicationStatus = dto.applicationStatus,
            applicationStatusName = LeaveApplicationStatus.getStatusByValue(dto.applicationStatus)?.title ?: "",
            applicationId = UUID.fromString(dto.applicationId),
            applicantId = dto.applicantId,
            applicantDetail = dto.applicantDetail.toApplicantDetail(),
            approverId = dto.approverId,
            leaveFrom = formatter.format(dto.leaveFrom),
            leaveTill = formatter.format(dto.leaveTill),
            createdAt = formatter.format(dto.createdAt),
            leaveCount = TimeUnit.DAYS.convert(dto.leaveTill - dto.leaveFrom, TimeUnit.MILLISECONDS).toInt() + 1,
        )
    }
}


/**
 * Null logs or applicantDetail become empty strings, which toEntity reads back as absent. Dates
 * must match formatter's pattern, or parse throws ParseException. Time of day was dropped when
 * formatting, so millis come back at midnight.
 */
fun LeaveApplication.toDTO(): LeaveApplicationDTO {
    return LeaveApplicationDTO(
        leaveType = leaveType,
        leaveTypeName = leaveTypeName,
        description = description,
        log = logs?.toJson() ?: "",
        applicationStatus = applicationStatus,
        applicationStatusName = LeaveApplicationStatus.getStatusByValue(applicationStatus)?.title ?: "",
        applicationId = applicationId.toString(),
        applicantId = applicantId,
        applicantDetail = applicantDetail?.toJson() ?: "",
        approverId = approverId,
        leaveFrom = formatter.parse(leaveFrom)?.time ?: 0,
        leaveTill = formatter.parse(leaveTill)?.time ?: 0,
        createdAt = formatter.parse(createdAt)?.time ?: 0,
    )
}
