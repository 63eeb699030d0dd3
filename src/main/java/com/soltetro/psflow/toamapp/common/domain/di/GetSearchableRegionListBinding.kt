/*
 * Builds GetSearchableRegionList from the Kodein container. It resolves an untagged OnErrorReceive
 * first, then the RegionContract bound under region-filter-repo, and a failure in either lookup
 * stops construction.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableRegionList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * The casts below narrow an untyped TypeToken, which Kodein cannot verify at compile time.
 */
@Suppress("UNCHECKED_CAST")
object GetSearchableRegionListBinding: (NoArgBindingDI<Any>) -> GetSearchableRegionList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableRegionList {
        val receive = thisDI.directDI.Instance(typeToken(SearchableRegionErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        // RegionContractRef supplies the contract type, while the tag separates this binding from
        // any other RegionContract binding.
        val regionContract = thisDI.directDI.Instance(typeToken(RegionContractRef().superType) as TypeToken<RegionContract>, "region-filter-repo")

        return GetSearchableRegionList(receive, regionContract)
    }

}
