/*
 * Pairs a status name with remarks, and prints both in data-class style.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

data class StatusUpdate (
    val statusName : String,
    val remarks : String
) {
    override fun toString(): String {
        return "StatusUpdate(statusName=$statusName, remarks=$remarks)"
    }
}
