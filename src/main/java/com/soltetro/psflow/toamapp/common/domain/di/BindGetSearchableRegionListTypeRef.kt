/*
 * Captures GetSearchableRegionList's full type, through the generic superclass, so Kodein can key
 * bindings.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableRegionList
import org.kodein.type.TypeReference

internal class BindGetSearchableRegionListTypeRef : TypeReference<GetSearchableRegionList>()
