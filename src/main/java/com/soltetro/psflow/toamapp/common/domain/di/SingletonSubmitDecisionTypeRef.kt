/*
 * Captures SubmitDecision's full type, through the generic superclass, for Kodein's lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitDecision
import org.kodein.type.TypeReference

internal class SingletonSubmitDecisionTypeRef : TypeReference<SubmitDecision>()
