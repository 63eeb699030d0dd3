package com.soltetro.psflow.toamapp.common.ui.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Builds each ViewModel from the container, where it is bound under ViewModel with its simple
 * class name as tag.
 */
class ViewModelFactory(private val direct: DirectDI) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return direct.instance<ViewModel>(tag = modelClass.simpleName) as T
    }
}
