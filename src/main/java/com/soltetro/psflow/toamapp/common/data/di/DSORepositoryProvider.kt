/*
 * Builds a DSORepository inside a Kodein no-argument binding. It resolves two
 * SearchableListDataSource instances by tag, one shared local source and one DSO-specific source,
 * and passes them to the constructor with the local one first.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.repositories.DSORepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeReference
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object DSORepositoryProvider : (NoArgBindingDI<*>) -> DSORepository {

    /**
     * The cast is unchecked because typeToken, given the captured superType, cannot carry the
     * generic type statically.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(binding: NoArgBindingDI<*>): DSORepository {
        val localSearchableListDS: SearchableListDataSource = binding.directDI.Instance(
            typeToken(object : TypeReference<SearchableListDataSource>() {}.superType) as TypeToken<SearchableListDataSource>,
            "local-searchable-ds"
        )
        val remoteSearchableListDS: SearchableListDataSource = binding.directDI.Instance(
            typeToken(object : TypeReference<SearchableListDataSource>() {}.superType) as TypeToken<SearchableListDataSource>,
            "dso-searchable-ds"
        )

        // Both sources share a type, so only their position tells the repository which one is
        // local and which is remote.
        return DSORepository(
            localSearchableListDS,
            remoteSearchableListDS,
        )
    }
}
