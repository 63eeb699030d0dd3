/*
 * Captures GetSubmittedApplications's full type, through the generic superclass, so Kodein can key
 * bindings.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.usecases.GetSubmittedApplications
import org.kodein.type.TypeReference

internal class BindGetSubmittedApplicationsTypeRef : TypeReference<GetSubmittedApplications>()
