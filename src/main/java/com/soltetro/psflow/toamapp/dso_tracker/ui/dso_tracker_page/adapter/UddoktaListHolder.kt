/*
 * Fills one card with an audit item's data. bind writes four labelled lines, using a fallback text
 * when a field is null. addInfo builds the info block from the item's timestamps and strike
 * figures, plus values parsed from the item's auditData JSON into UddoktaAuditData. The adapter
 * calls bind once for each visible position.
 */
package com.soltetro.psflow.toamapp.dso_tracker.ui.dso_tracker_page.adapter

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.soltetro.psflow.toamapp.databinding.UddoktaRecyclerCardBinding
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem
import com.soltetro.psflow.toamapp.dso_tracker.model.UddoktaAuditData

import java.text.SimpleDateFormat
import java.util.Date

class UddoktaListHolder(val binding: UddoktaRecyclerCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uddoktaItem: TMAuditDataItem,
        position: Int,
    ) = with(binding) {

        dh.text = String.format("DH: %s", (uddoktaItem.dhName?:"Not Found"))
        name.text = String.format("Name: %s", (uddoktaItem.uddoktaName?:"Not Found"))
        wallet.text = String.format("Wallet: %s", (uddoktaItem.uddoktaWallet?:"Not found"))
        dso.text = String.format("DSO: %s", (uddoktaItem.dsoName?:"Not found"))

        info.text = addInfo(uddoktaItem)
    }

    /**
     * Returns one line per figure, each ending in "\n", so the text has a trailing newline.
     */
    private fun addInfo(it: TMAuditDataItem): String {
        var info = ""
        val gson = Gson()
        // Gson returns null for null or empty JSON, so data is nullable, and every data-based line
        // below then falls back to "N/A".
        val data: UddoktaAuditData? = gson.fromJson(it.auditData, UddoktaAuditData::class.java)

        // createDate is read as epoch milliseconds and formatted in the device's default time zone
        // and locale.
        info += "Audit Date : ${
            if (it.createDate == null) "N/A" else SimpleDateFormat(
                "dd MMM yyyy"
            ).format(Date(it.createDate!!))
        }\n"
        // startTime is converted with toLong before use as milliseconds. "hh:mm a" gives 12-hour
        // time, so 13:05 shows as "01:05 PM".
        info += "Audit Time : ${
            if (it.startTime == null) "N/A" else SimpleDateFormat("hh:mm a").format(
                Date(it.startTime!!.toLong())
            )
        }\n"
        info += "Nagad QR code Status: ${data?.nagadQRCodeStatus ?: "N/A"}\n"
        // strikeTime goes to Date as it is, in the same 12-hour format as the audit time.
        info += "Strike Time: ${if (it.strikeTime != null) (SimpleDateFormat("hh:mm a").format(Date(it.strikeTime!!))) else "N/A"}\n"
        info += "Strike Count: ${it.strikeCount}\n"
        info += "Strike Amount: ${it.strikeAmount}\n"
        info += "Last day TXN volume: ${data?.uddoktaLastTxnVol ?: "N/A"}\n"
        info += "Uddokta EOD Balance: ${data?.uddoktaWalletBalance ?: "N/A"}\n"
        return info
    }
}
