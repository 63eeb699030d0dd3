/*
 * Builds a GetKPIData use case from the current Kodein container. It resolves the error receiver
 * and the KPI contract by the runtime types that the Ref classes capture, then passes them to the
 * constructor.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.report.kpi.domain.contracts.KPIContract
import com.soltetro.psflow.toamapp.report.kpi.domain.usecases.GetKPIData
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
object GetKpiDataBinding: (NoArgBindingDI<Any>) -> GetKPIData{
    override fun invoke(thisDI: NoArgBindingDI<Any>): GetKPIData {
        // A null tag selects the untagged OnErrorReceive binding, and a missing binding makes the
        // lookup throw before anything is built.
        val receive = thisDI.directDI.Instance(typeToken(KpiErrorRef().superType) as TypeToken<OnErrorReceive>, null)
        val kpiContract = thisDI.directDI.Instance(typeToken(KpiContractRef().superType) as TypeToken<KPIContract>, null)

        return GetKPIData(receive, kpiContract)
    }

}
