/*
 * Builds a Kodein module with one shared view model factory and a provider for each screen's view
 * model, all bound under the general ViewModel type and told apart only by tag; each constructor
 * argument is resolved from the container by its parameter type.
 */
package com.soltetro.psflow.toamapp.common.ui.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltetro.psflow.toamapp.common.ui.factories.ViewModelFactory
import com.soltetro.psflow.toamapp.filter.ui.ReportFilterViewModel
import com.soltetro.psflow.toamapp.leave.ui.form.LeaveFormViewModel
import com.soltetro.psflow.toamapp.leave.ui.history.RequestedLeaveHistoryViewModel
import com.soltetro.psflow.toamapp.leave.ui.requested.RequestedLeaveViewModel
import com.soltetro.psflow.toamapp.leave.ui.submitted.SubmittedLeaveViewModel
import com.soltetro.psflow.toamapp.report.kpi.ui.report.KPIViewModel
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

val viewModelModule = DI.Module("ViewModelModule") {
    // Singleton, so the whole container shares one factory, which receives the DirectDI to resolve
    // bindings directly.
    bind<ViewModelProvider.Factory>() with singleton {
        ViewModelFactory(instance<DirectDI>())
    }

    // A provider builds a fresh view model on every lookup; tagging by simple class name means two
    // view models with the same simple name would clash as duplicate bindings.
    bind<ViewModel>(tag = ReportFilterViewModel::class.java.simpleName) with provider {
        ReportFilterViewModel(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    bind<ViewModel>(tag = KPIViewModel::class.java.simpleName) with provider {
        KPIViewModel(
            instance(),
            instance()
        )
    }

    bind<ViewModel>(tag = SubmittedLeaveViewModel::class.java.simpleName) with provider {
        SubmittedLeaveViewModel(
            instance()
        )
    }

    bind<ViewModel>(tag = RequestedLeaveViewModel::class.java.simpleName) with provider {
        RequestedLeaveViewModel(
            instance(),
            instance(),
            instance()
        )
    }

    bind<ViewModel>(tag = RequestedLeaveHistoryViewModel::class.java.simpleName) with provider {
        RequestedLeaveHistoryViewModel(
            instance(),
            instance()
        )
    }

    // Each instance() takes its type from the matching constructor parameter, so a new parameter
    // type needs its own binding in the container.
    bind<ViewModel>(tag = LeaveFormViewModel::class.java.simpleName) with provider {
        LeaveFormViewModel(
            instance(),
            instance(),
            instance()
        )
    }
}
