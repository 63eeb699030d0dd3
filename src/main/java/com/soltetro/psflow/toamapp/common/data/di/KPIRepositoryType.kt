/*
 * Captures the KPIRepository type as a Kodein TypeReference for binding lookups.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.report.kpi.data.repositories.KPIRepository
import org.kodein.type.TypeReference

internal class KPIRepositoryType : TypeReference<KPIRepository>()
