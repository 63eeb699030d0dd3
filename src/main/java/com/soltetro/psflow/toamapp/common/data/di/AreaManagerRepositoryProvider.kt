/*
 * Builds an AreaManagerRepository inside a Kodein no-argument binding. It pulls two
 * SearchableListDataSource instances out of the container, told apart only by tag, and hands them
 * to the constructor with the local one first.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.repositories.AreaManagerRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object AreaManagerRepositoryProvider : (NoArgBindingDI<*>) -> AreaManagerRepository {

    /**
     * The anonymous TypeReference captures the type at runtime, and the cast is unchecked because
     * typeToken returns a token of unknown type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(binding: NoArgBindingDI<*>): AreaManagerRepository {
        val localSearchableListDS: SearchableListDataSource = binding.directDI.Instance(
            typeToken(object : TypeReference<SearchableListDataSource>() {}.superType) as TypeToken<SearchableListDataSource>,
            "local-searchable-ds"
        )
        val remoteSearchableListDS: SearchableListDataSource = binding.directDI.Instance(
            typeToken(object : TypeReference<SearchableListDataSource>() {}.superType) as TypeToken<SearchableListDataSource>,
            "am-searchable-ds"
        )

        // Both sources share one type, so swapping these arguments would still compile but would
        // swap the local and remote roles.
        return AreaManagerRepository(
            localSearchableListDS,
            remoteSearchableListDS,
        )
    }
}
