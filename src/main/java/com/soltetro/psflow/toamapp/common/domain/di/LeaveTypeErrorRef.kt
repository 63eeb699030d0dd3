/*
 * Preserves OnErrorReceive as a runtime type, read through superType for the receiver lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import org.kodein.type.TypeReference

internal class LeaveTypeErrorRef : TypeReference<OnErrorReceive>()
