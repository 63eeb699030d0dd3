/*
 * Base for dialog fragments that take dependencies from the nearest Kodein container and set up
 * through init, whose view argument defaults to null.
 */
package com.soltetro.psflow.toamapp.common.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

abstract class BaseDialogFragment : AppCompatDialogFragment(), DIAware {
    override val di: DI by closestDI()

    abstract fun init(containerView: View? = null)
}
