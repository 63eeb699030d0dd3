/*
 * Captures GetKPIData's full type so Kodein can key a binding to it.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.report.kpi.domain.usecases.GetKPIData
import org.kodein.type.TypeReference

internal class BindGetKPIDataTypeRef : TypeReference<GetKPIData>()
