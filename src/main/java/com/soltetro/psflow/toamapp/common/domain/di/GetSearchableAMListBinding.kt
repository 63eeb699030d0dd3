/*
 * Builds GetSearchableAMList by fetching an untagged OnErrorReceive and the AMContract bound under
 * the am-filter-repo tag, then handing both to its constructor in that order.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableAMList
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

/**
 * Silences the warning from casting typeToken's untyped result to a concrete TypeToken, which is
 * not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
object GetSearchableAMListBinding: (NoArgBindingDI<Any>) -> GetSearchableAMList{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetSearchableAMList {
        val receive = thisDI.directDI.Instance(typeToken(SearchableAMErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        // The tag string must match the AMContract binding's tag exactly, or Kodein finds no
        // instance.
        val amContract = thisDI.directDI.Instance(typeToken(AMContractRef().superType) as TypeToken<AMContract>, "am-filter-repo")

        return GetSearchableAMList(receive, amContract)
    }

}
