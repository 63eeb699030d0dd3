/*
 * Captures TOTMContract as a runtime type that Kodein resolves under its tag.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import org.kodein.type.TypeReference

internal class TOTMContractRef : TypeReference<TOTMContract>()
