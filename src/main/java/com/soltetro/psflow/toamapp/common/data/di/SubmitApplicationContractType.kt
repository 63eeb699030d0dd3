/*
 * Captures the SubmitApplicationContract type as a Kodein TypeReference so bindings can be looked
 * up by it.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitApplicationContract
import org.kodein.type.TypeReference

internal class SubmitApplicationContractType : TypeReference<SubmitApplicationContract>()
