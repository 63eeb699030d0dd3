/*
 * Captures DSOContract so its runtime type can be turned into a TypeToken.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import org.kodein.type.TypeReference

internal class DSOContractRef : TypeReference<DSOContract>()
