/*
 * Assembles GetSearchableCHList from the container: an untagged OnErrorReceive and the
 * ClusterContract registered under cluster-filter-repo, each found by a type read from a
 * TypeReference subclass.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.ClusterContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableCHList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
object GetSearchableCHListBinding: (NoArgBindingDI<Any>) -> GetSearchableCHList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableCHList {
        // SearchableCHListErrorRef yields the same OnErrorReceive type as the other error Refs, so
        // only the null tag picks this binding.
        val receive = thisDI.directDI.Instance(typeToken(SearchableCHListErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        val clusterContract = thisDI.directDI.Instance(typeToken(ClusterContractRef().superType) as TypeToken<ClusterContract>, "cluster-filter-repo")

        return GetSearchableCHList(receive, clusterContract)
    }

}
