/*
 * Captures GetSearchableAMList's full type, through the generic superclass, so Kodein can key
 * bindings.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableAMList
import org.kodein.type.TypeReference

internal class BindGetSearchableAMListTypeRef : TypeReference<GetSearchableAMList>()
