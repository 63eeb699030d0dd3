/*
 * Builds a GetLeaveSummary for a Kodein no-argument binding, pulling its error receiver and leave
 * summary contract from the container.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveSummaryContract
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveSummary
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object GetLeaveSummaryFactory : (NoArgBindingDI<out Any>) -> GetLeaveSummary {
    override fun invoke(singleton: NoArgBindingDI<out Any>): GetLeaveSummary {
        // Both types must already be bound, or the direct lookup throws when this factory runs.
        val receive = singleton.directDI.instance<OnErrorReceive>()
        val contract = singleton.directDI.instance<LeaveSummaryContract>()

        return GetLeaveSummary(receive, contract)
    }
}
