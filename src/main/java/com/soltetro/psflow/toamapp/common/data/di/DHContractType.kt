/*
 * Captures the DHContract type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.DHContract
import org.kodein.type.TypeReference

internal class DHContractType : TypeReference<DHContract>()
