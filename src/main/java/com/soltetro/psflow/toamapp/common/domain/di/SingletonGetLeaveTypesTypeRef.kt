/*
 * Captures GetLeaveTypes's full type, through the generic superclass, for Kodein's lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveTypes
import org.kodein.type.TypeReference

internal class SingletonGetLeaveTypesTypeRef : TypeReference<GetLeaveTypes>()
