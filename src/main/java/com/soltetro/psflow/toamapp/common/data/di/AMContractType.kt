/*
 * Captures the AMContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import org.kodein.type.TypeReference

internal class AMContractType : TypeReference<AMContract>()
