/*
 * Declares a Kodein DI module that binds the domain contracts of the KPI, last-sync, filter and
 * leave features to their data-layer repositories. Each repository gets its dependencies from the
 * same container through instance(), with the requested type inferred from the constructor
 * parameter it fills. Filter repositories are tagged and take tagged searchable data sources,
 * while the rest are looked up by type alone. The container that imports this module must also
 * bind those dependencies, or Kodein fails on first retrieval.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.repositories.LastSyncRepository
import com.soltetro.psflow.toamapp.common.domain.contracts.LastSyncContract
import com.soltetro.psflow.toamapp.filter.data.repositories.ClusterRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.RegionRepository
import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import com.soltetro.psflow.toamapp.filter.domain.contracts.ClusterContract
import com.soltetro.psflow.toamapp.filter.domain.contracts.DHContract
import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import com.soltetro.psflow.toamapp.leave.data.repositories.RequestedApplicationHistoryRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.RequestedApplicationRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmitApplicationRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmitDecisionRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmittedApplicationRepository
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveSummaryContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationHistoryContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitDecisionContract
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmittedApplicationContract
import com.soltetro.psflow.toamapp.report.kpi.data.repositories.KPIRepository
import com.soltetro.psflow.toamapp.report.kpi.domain.contracts.KPIContract
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Every binding is a singleton, so each repository is built lazily on first retrieval and then
 * shared by all callers of this DI container. Each repository is bound under the contract its use
 * case asks for: Kodein matches the type token exactly and does no subtype lookup.
 */
val repositoryModule = DI.Module("repositoryModule") {
    bind<KPIContract>() with singleton {
        // instance() with no tag takes its type from KPIRepository's constructor parameter, so a
        // matching untagged binding must exist when KPIContract is first retrieved.
        KPIRepository(instance())
    }
    bind<LastSyncContract>() with singleton {
        LastSyncRepository(instance())
    }

    // Tagged bindings resolve only when the caller asks with the same tag string. An untagged
    // request for ClusterContract finds no binding.
    bind<ClusterContract>(tag = "cluster-filter-repo") with singleton {
        // The two tagged instance() calls fill the constructor parameters in order. Swapping the
        // tags would give each slot the other data source, or fail to resolve if their types
        // differ. RegionRepository asks for the same local-searchable-ds tag.
        ClusterRepository(
            instance(tag = "local-searchable-ds"),
            instance(tag = "cluster-searchable-ds")
        )
    }
    bind<RegionContract>(tag = "region-filter-repo") with singleton {
        RegionRepository(
            instance(tag = "local-searchable-ds"),
            instance(tag = "region-searchable-ds")
        )
    }
    // These four bindings use a prebuilt creator instead of an inline lambda. The singleton calls
    // it once, with the container as its DirectDI receiver, on first retrieval.
    bind<AMContract>(tag = "am-filter-repo") with singleton(creator = AreaManagerRepositoryProvider)
    bind<TOTMContract>(tag = "totm-filter-repo") with singleton(creator = TOTMRepositoryProvider)
    bind<DHContract>(tag = "dh-filter-repo") with singleton(creator = DHRepositoryProvider)
    bind<DSOContract>(tag = "dso-filter-repo") with singleton(creator = DSORepositoryProvider)

    // Leave contracts carry no tag, so callers fetch them by type alone, unlike the filter
    // contracts above.
    bind<LeaveSummaryContract>() with singleton(creator = LeaveSummaryRepositoryProvider)
    bind<LeaveTypeContract>() with singleton(creator = LeaveTypeRepositoryProvider)
    // Each of these five leave repositories takes one untagged dependency, resolved by constructor
    // type as for KPIRepository.
    bind<RequestedApplicationHistoryContract>() with singleton {
        RequestedApplicationHistoryRepository(instance())
    }
    bind<SubmitDecisionContract>() with singleton {
        SubmitDecisionRepository(instance())
    }
    bind<SubmitApplicationContract>() with singleton {
        SubmitApplicationRepository(instance())
    }
    bind<RequestedApplicationContract>() with singleton {
        RequestedApplicationRepository(instance())
    }
    bind<SubmittedApplicationContract>() with singleton {
        SubmittedApplicationRepository(instance())
    }
}
