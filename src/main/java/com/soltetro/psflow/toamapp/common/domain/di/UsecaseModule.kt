/*
 * Registers the leave, filter, KPI and last-sync use cases in a Kodein DI module named
 * "UseCaseModule", each bound as a singleton, so one instance per container is built on first
 * retrieval and then reused. The first six bindings call the use case constructor inline with two
 * injected dependencies, and the rest hand construction to named creator values. The module does
 * nothing until it is imported into a DI container, which must also bind every dependency
 * requested here.
 */
package com.soltetro.psflow.toamapp.common.domain.di

import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationHistoryContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitDecisionContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmittedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetRequestedApplicationHistory
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetRequestedApplications
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetSubmittedApplications
import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitApplication
import com.soltetro.psflow.toamapp.leave.domain.usecases.SubmitDecision
import com.soltetro.psflow.toamapp.common.domain.contracts.LastSyncContract
import com.soltetro.psflow.toamapp.common.domain.usecases.GetLastSynced
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableAMList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableCHList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDHList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableDSOList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableRegionList
import com.soltetro.psflow.toamapp.filter.domain.usercases.GetSearchableTOTMList
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.usecases.GetLeaveTypes
import com.soltetro.psflow.toamapp.report.kpi.domain.usecases.GetKPIData
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Importing this module into a container that already binds any of these types fails unless
 * overriding is allowed, and a missing dependency binding only surfaces as an error when that use
 * case is first retrieved.
 */
val usecaseModule = DI.Module("UseCaseModule") {
    // The first instance() takes its type from the constructor parameter, while the explicit type
    // argument on the second selects the LastSyncContract binding, so supplying that contract
    // means binding that exact type.
    bind<GetLastSynced>() with singleton { GetLastSynced(instance(), instance<LastSyncContract>()) }
    bind<GetSubmittedApplications>() with singleton { GetSubmittedApplications(instance(), instance<SubmittedApplicationContract>()) }
    bind<GetRequestedApplications>() with singleton { GetRequestedApplications(instance(), instance<RequestedApplicationContract>()) }
    bind<SubmitApplication>() with singleton { SubmitApplication(instance(), instance<SubmitApplicationContract>()) }
    bind<SubmitDecision>() with singleton { SubmitDecision(instance(), instance<SubmitDecisionContract>()) }
    bind<GetRequestedApplicationHistory>() with singleton { GetRequestedApplicationHistory(instance(), instance<RequestedApplicationHistoryContract>()) }
    // The creator is used as the singleton's construction block, so it runs once, on the first
    // request for GetKPIData, and its result is reused afterwards.
    bind<GetKPIData>() with singleton(creator = GetKpiDataBinding)
    bind<GetLeaveSummary>() with singleton(creator = GetLeaveSummaryFactory)
    bind<GetLeaveTypes>() with singleton(creator = GetLeaveTypesFactory)
    bind<GetSearchableAMList>() with singleton(creator = GetSearchableAMListBinding)
    bind<GetSearchableCHList>() with singleton(creator = GetSearchableCHListBinding)
    bind<GetSearchableDHList>() with singleton(creator = GetSearchableDHListBinding)
    bind<GetSearchableDSOList>() with singleton(creator = GetSearchableDSOListBinding)
    bind<GetSearchableRegionList>() with singleton(creator = GetSearchableRegionListBinding)
    bind<GetSearchableTOTMList>() with singleton(creator = GetSearchableTOTMListBinding)
}
