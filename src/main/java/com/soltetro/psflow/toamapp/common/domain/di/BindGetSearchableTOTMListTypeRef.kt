/*
 * Captures GetSearchableTOTMList's full type, through the generic superclass, so Kodein can key
 * bindings.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableTOTMList
import org.kodein.type.TypeReference

internal class BindGetSearchableTOTMListTypeRef : TypeReference<GetSearchableTOTMList>()
