package com.soltetro.psflow.toamapp.common.ui.disclosure

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A prominent disclosure shown before a permission request: title, message and one button whose
 * listener goes on with the request. It cannot be cancelled, so the user has to read it.
 */
class DisclosureDialog : DialogFragment() {

    /**
     * Set only through newInstance and not kept in arguments, like the listener they go with. A
     * dialog that the system re-creates has none of them, so it closes itself, and the re-created
     * host starts its own flow again.
     */
    private var title: String = ""
    private var message: String = ""
    private var positiveButton: String = ""
    private var onPositive: DialogInterface.OnClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positiveButton: String,
            onPositive: DialogInterface.OnClickListener
        ): DisclosureDialog {
            return DisclosureDialog().apply {
                this.title = title
                this.message = message
                this.positiveButton = positiveButton
                this.onPositive = onPositive
                isCancelable = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onPositive == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton, onPositive)
            .create()
    }
}
