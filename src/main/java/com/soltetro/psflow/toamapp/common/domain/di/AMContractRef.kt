/*
 * Captures AMContract as a runtime type that Kodein lookups can name through superType.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import org.kodein.type.TypeReference

internal class AMContractRef : TypeReference<AMContract>()
