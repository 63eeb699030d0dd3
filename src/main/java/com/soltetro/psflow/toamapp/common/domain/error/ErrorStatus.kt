/*
 * Lists the fixed set of error categories an ErrorModel can carry.
 */
package com.soltetro.psflow.toamapp.common.domain.error

enum class ErrorStatus {
    NO_CONNECTION,
    BAD_RESPONSE,
    SERVER_ISSUE,
    TIMEOUT,
    EMPTY_RESPONSE,
    NOT_DEFINED,
    UNAUTHORIZED,
    UNKNOWN
}
