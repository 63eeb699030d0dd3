/*
 * Holds KPIContract as a runtime type that GetKpiDataBinding converts for lookup.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.report.kpi.domain.contracts.KPIContract
import org.kodein.type.TypeReference

internal class KpiContractRef : TypeReference<KPIContract>()
