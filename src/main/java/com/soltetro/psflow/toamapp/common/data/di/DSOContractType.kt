/*
 * Captures the DSOContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import org.kodein.type.TypeReference

internal class DSOContractType : TypeReference<DSOContract>()
