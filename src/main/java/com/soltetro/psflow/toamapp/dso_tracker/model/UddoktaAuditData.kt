/*
 * Holds one audit record as nullable strings, read from and written to JSON by Gson.
 */
package com.soltetro.psflow.toamapp.dso_tracker.model

import com.google.gson.annotations.SerializedName

data class UddoktaAuditData(
	var AuditorMobileNo: String?,
	@SerializedName("NagadQRCodeStatus") var nagadQRCodeStatus: String?,
	var NoTxnReason: String?,
	var ShopOutsideMedia: String?,
	var UddoktaLastCustomerReg: String?,
	var UddoktaLastTxnForRocket: String?,
	var UddoktaLastTxnForbKash: String?,
	@SerializedName("UddoktaLastTxnVol") var uddoktaLastTxnVol: String?,
	@SerializedName("UddoktaWalletBalance") var uddoktaWalletBalance: String?,
	@SerializedName("UddoktaWalletNo") var uddoktaWalletNo: String?
)
