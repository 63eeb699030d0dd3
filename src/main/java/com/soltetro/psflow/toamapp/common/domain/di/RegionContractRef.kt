/*
 * Captures RegionContract so superType can provide the region filter's lookup type.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import org.kodein.type.TypeReference

internal class RegionContractRef : TypeReference<RegionContract>()
