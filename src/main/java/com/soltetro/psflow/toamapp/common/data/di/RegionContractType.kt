/*
 * Captures the RegionContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import org.kodein.type.TypeReference

internal class RegionContractType : TypeReference<RegionContract>()
