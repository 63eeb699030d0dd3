/*
 * Holds an optional error message and code plus a status; the status-only constructor leaves both
 * null.
 */
package com.soltetro.psflow.toamapp.common.domain.error

import kotlin.jvm.Transient

data class ErrorModel(
    val message: String?,
    val code: Int?,
    @Transient var errorStatus: ErrorStatus
) {
    constructor(errorStatus: ErrorStatus) : this(null, null, errorStatus)
}
