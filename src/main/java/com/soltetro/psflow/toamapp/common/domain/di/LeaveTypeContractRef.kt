/*
 * Subclassing TypeReference keeps LeaveTypeContract available as a runtime type for Kodein
 * lookups.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract
import org.kodein.type.TypeReference

internal class LeaveTypeContractRef : TypeReference<LeaveTypeContract>()
