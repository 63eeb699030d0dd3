/*
 * Constructs GetSearchableTOTMList by pulling an untagged OnErrorReceive and the TOTMContract
 * tagged totm-filter-repo out of the direct container, then passing both positionally.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableTOTMList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
object GetSearchableTOTMListBinding: (NoArgBindingDI<Any>) -> GetSearchableTOTMList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableTOTMList {
        // SearchableTOTMErrorRef captures plain OnErrorReceive, so this resolves the same untagged
        // binding as the other error Refs.
        val receive = thisDI.directDI.Instance(typeToken(SearchableTOTMErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        val totmContract = thisDI.directDI.Instance(typeToken(TOTMContractRef().superType) as TypeToken<TOTMContract>, "totm-filter-repo")

        return GetSearchableTOTMList(receive, totmContract)
    }

}
