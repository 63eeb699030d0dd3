/*
 * Creates GetSearchableDHList by resolving an untagged OnErrorReceive and the DHContract tagged
 * dh-filter-repo from the direct container on every invoke call.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.DHContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDHList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Needed because typeToken returns a token of unknown type that is then cast without any runtime
 * check.
 */
@Suppress("UNCHECKED_CAST")
object GetSearchableDHListBinding: (NoArgBindingDI<Any>) -> GetSearchableDHList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableDHList {
        val receive = thisDI.directDI.Instance(typeToken(SearchableDHErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        val dhContract = thisDI.directDI.Instance(typeToken(DHContractRef().superType) as TypeToken<DHContract>, "dh-filter-repo")

        // The receiver comes first and the contract second, matching the constructor's positional
        // parameters.
        return GetSearchableDHList(receive, dhContract)
    }

}
