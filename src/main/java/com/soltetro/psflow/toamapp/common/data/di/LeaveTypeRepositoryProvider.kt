/*
 * Builds a LeaveTypeRepository inside a Kodein no-argument binding by resolving the LeaveAPI from
 * the container and passing it to the constructor.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.repositories.LeaveTypeRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object LeaveTypeRepositoryProvider : (NoArgBindingDI<*>) -> LeaveTypeRepository {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(binding: NoArgBindingDI<*>): LeaveTypeRepository {
        // A null tag asks for the untagged LeaveAPI binding; without such a binding the lookup
        // throws.
        val leaveAPI: LeaveAPI = binding.directDI.Instance(
            typeToken(object : TypeReference<LeaveAPI>() {}.superType) as TypeToken<LeaveAPI>,
            null
        )

        return LeaveTypeRepository(
            leaveAPI
        )
    }
}
