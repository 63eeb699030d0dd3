/*
 * Holds one audit record linking named parties and their wallets to a cluster, region,
 * coordinates, time values and strike figures, all as nullable mutable properties.
 */
package com.soltetro.psflow.toamapp.dso_tracker.model

/**
 * No property has a default, so each constructor call must pass all nineteen values, null
 * included.
 */
data class TMAuditDataItem (
    var auditData: String?,
    var cluster: String?,
    var createDate: Long?,
    var dhName: String?,
    var dhWallet: String?,
    var dsoName: String?,
    var dsoWallet: String?,
    var endTime: Int?,
    var lat: Double?,
    var lng: Double?,
    var region: String?,
    var startTime: Int?,
    var strikeAmount: Int?,
    var strikeCount: Int?,
    var strikeTime: Long?,
    var tmName: String?,
    var tmWallet: String?,
    var uddoktaName: String?,
    var uddoktaWallet: String?
)
