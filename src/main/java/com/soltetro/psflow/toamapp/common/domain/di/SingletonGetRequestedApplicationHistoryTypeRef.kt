/*
 * Captures GetRequestedApplicationHistory's full type, through the generic superclass, so Kodein
 * can key a binding to it.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.usecases.GetRequestedApplicationHistory
import org.kodein.type.TypeReference

internal class SingletonGetRequestedApplicationHistoryTypeRef : TypeReference<GetRequestedApplicationHistory>()
