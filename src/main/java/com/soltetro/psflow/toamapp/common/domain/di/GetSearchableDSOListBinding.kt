/*
 * Produces GetSearchableDSOList by looking up an OnErrorReceive without a tag and the DSOContract
 * under dso-filter-repo, then constructing the use case from them.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDSOList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
object GetSearchableDSOListBinding: (NoArgBindingDI<Any>) -> GetSearchableDSOList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableDSOList {
        // The Ref subclass exists only to supply superType, and a fresh instance is made on each
        // call.
        val receive = thisDI.directDI.Instance(typeToken(SearchableDSOErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        // Changing this tag without changing the DSOContract binding's tag makes the lookup throw.
        val dsoContract = thisDI.directDI.Instance(typeToken(DSOContractRef().superType) as TypeToken<DSOContract>, "dso-filter-repo")

        return GetSearchableDSOList(receive, dsoContract)
    }

}
