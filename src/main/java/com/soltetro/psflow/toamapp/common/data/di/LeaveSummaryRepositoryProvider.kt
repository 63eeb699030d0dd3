/*
 * Builds a LeaveSummaryRepository inside a Kodein no-argument binding by resolving the LeaveAPI
 * from the container and passing it to the constructor.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.repositories.LeaveSummaryRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object LeaveSummaryRepositoryProvider : (NoArgBindingDI<*>) -> LeaveSummaryRepository {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(binding: NoArgBindingDI<*>): LeaveSummaryRepository {
        // A null tag selects the untagged LeaveAPI binding, and resolution fails if none is
        // registered.
        val leaveAPI: LeaveAPI = binding.directDI.Instance(
            typeToken(object : TypeReference<LeaveAPI>() {}.superType) as TypeToken<LeaveAPI>,
            null
        )

        return LeaveSummaryRepository(
            leaveAPI
        )
    }
}
