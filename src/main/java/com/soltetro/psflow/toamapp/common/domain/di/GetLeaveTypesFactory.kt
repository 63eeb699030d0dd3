/*
 * Builds a GetLeaveTypes for a Kodein no-argument binding, pulling its error receiver and leave
 * type contract from the container.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveTypes
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object GetLeaveTypesFactory : (NoArgBindingDI<out Any>) -> GetLeaveTypes {
    override fun invoke(singleton: NoArgBindingDI<out Any>): GetLeaveTypes {
        // Both types must already be bound, or the direct lookup throws when this factory runs.
        val receive = singleton.directDI.instance<OnErrorReceive>()
        val contract = singleton.directDI.instance<LeaveTypeContract>()

        return GetLeaveTypes(receive, contract)
    }
}
