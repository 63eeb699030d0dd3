/*
 * Subclassing TypeReference preserves DHContract as a runtime type for Kodein instance lookups.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.DHContract
import org.kodein.type.TypeReference

internal class DHContractRef : TypeReference<DHContract>()
