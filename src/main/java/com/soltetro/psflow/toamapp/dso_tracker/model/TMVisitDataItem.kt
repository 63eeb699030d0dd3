/*
 * Holds one visit summary of names, wallets, strike figures and a visit count, read by Gson from
 * JSON and Serializable for Java serialization.
 */
package com.soltetro.psflow.toamapp.dso_tracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName repeats its property name, so a Kotlin property can be renamed without
 * changing the JSON key Gson reads.
 */
data class TMVisitDataItem (

    @SerializedName("dhName"      ) var dhName      : String?,
    @SerializedName("dhWallet"    ) var dhWallet    : String?,
    @SerializedName("dsoName"     ) var dsoName     : String?,
    @SerializedName("dsoWallet"   ) var dsoWallet   : String?,
    @SerializedName("startTime"   ) var startTime   : Int?,
    @SerializedName("strikeCount" ) var strikeCount : Int?,
    @SerializedName("strikeTime"  ) var strikeTime  : Long?,
    @SerializedName("visitCount"  ) var visitCount  : Int?

) : Serializable
