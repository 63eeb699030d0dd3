package com.soltetro.psflow.toamapp.common.ui.base

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import java.io.Serializable

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), DIAware {
    override val di: DI by closestDI()

    abstract fun init(containerView: View)

    companion object {
        const val DIALOG_MESSAGE_NAME = "message"
        const val DIALOG_MESSAGE_REQUEST_CODE = 1012
        const val DIALOG_STATE_STACK_NAME = "stack"
        const val DIALOG_STATE_UI_NAME = "ui"
        const val DIALOG_STATE_SWITCH_ACTIVE = "all_active"

        // Needs at least four arguments in this order: three Parcelables (message, stack, ui; the
        // message may be null) then a Boolean. Fewer arguments or other types throw.
        fun newIntent(vararg message: Any?): Intent {
            val intent = Intent()
            intent.putExtra(DIALOG_MESSAGE_NAME, message[0] as Parcelable?)
            intent.putExtra(DIALOG_STATE_STACK_NAME, message[1] as Parcelable)
            intent.putExtra(DIALOG_STATE_UI_NAME, message[2] as Parcelable)
            // The cast to Serializable selects the Serializable putExtra overload, so the receiver
            // must read it with getSerializableExtra.
            intent.putExtra(DIALOG_STATE_SWITCH_ACTIVE, (message[3] as Boolean) as Serializable)
            return intent
        }
    }
}
