package com.soltetro.psflow.toamapp.dso_tracker.model

/**
 * Every field is a nullable String, balance and volume included, so callers must null-check and
 * parse them.
 */
data class UddoktaAuditData(
	var AuditorMobileNo: String?,
	var NagadQRCodeStatus: String?,
	var NoTxnReason: String?,
	var ShopOutsideMedia: String?,
	var UddoktaLastCustomerReg: String?,
	var UddoktaLastTxnForRocket: String?,
	var UddoktaLastTxnForbKash: String?,
	var UddoktaLastTxnVol: String?,
	var UddoktaWalletBalance: String?,
	var UddoktaWalletNo: String?
)
