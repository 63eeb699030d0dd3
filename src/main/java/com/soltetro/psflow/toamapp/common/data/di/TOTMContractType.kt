/*
 * Captures the TOTMContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import org.kodein.type.TypeReference

internal class TOTMContractType : TypeReference<TOTMContract>()
