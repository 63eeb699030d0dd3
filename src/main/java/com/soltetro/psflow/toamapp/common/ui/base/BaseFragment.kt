/*
 * Base for fragments using the nearest Kodein container, offering a default title, an intent
 * builder that stores one Parcelable under the message key, and cancellation of a still-showing
 * dialog when the view is destroyed.
 */
package com.soltetro.psflow.toamapp.common.ui.base

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.soltetro.psflow.toamapp.operation.PSDialogMsg
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

abstract class BaseFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    protected lateinit var psDialogMsg: PSDialogMsg

    open fun getTitle(): String = "BaseFragment"

    abstract fun init(containerView: View)

    companion object {
        const val FRAGMENT_MESSAGE_NAME = "message"
        const val FRAGMENT_MESSAGE_REQUEST_CODE = 1011

        fun <T : Parcelable> newIntent(message: T): Intent {
            val intent = Intent()
            intent.putExtra(FRAGMENT_MESSAGE_NAME, message)
            return intent
        }
    }

    override fun onDestroyView() {
        // The isInitialized check is needed because reading the dialog before a subclass assigns
        // it would throw.
        if (::psDialogMsg.isInitialized && psDialogMsg.isShowing) {
            psDialogMsg.cancel()
        }
        super.onDestroyView()
    }
}
