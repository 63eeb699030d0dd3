package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.repositories.LastSyncRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.BloodGroupTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.ClusterRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.DistributionHouseTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.DivisionTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.EducationLevelTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.EmployeeGenderTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.LeaveTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.MaritalStatusTypeRepository
import com.soltetro.psflow.toamapp.filter.data.repositories.RegionRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.RequestedApplicationHistoryRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.RequestedApplicationRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmitApplicationRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmitDecisionRepository
import com.soltetro.psflow.toamapp.leave.data.repositories.SubmittedApplicationRepository
import com.soltetro.psflow.toamapp.report.kpi.data.repositories.KPIRepository
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Every binding is a singleton, so each repository is built lazily on first retrieval and then
 * shared by all callers of this DI container.
 */
val repositoryModule = DI.Module(name = "RepositoryModule") {
    // An untagged instance() resolves by the constructor parameter's type, so that type needs
    // exactly one untagged binding.
    bind<KPIRepository>() with singleton {
        KPIRepository(instance())
    }
    bind<LastSyncRepository>() with singleton {
        LastSyncRepository(instance())
    }
    bind<ClusterRepository>() with singleton {
        // Argument order is positional: the shared "local-searchable-ds" source comes first and
        // the cluster-specific source second, so swapping the tags swaps the roles.
        ClusterRepository(
            instance(tag = "local-searchable-ds"),
            instance(tag = "cluster-searchable-ds")
        )
    }
    bind<RegionRepository>() with singleton {
        RegionRepository(
            instance(tag = "local-searchable-ds"),
            instance(tag = "region-searchable-ds")
        )
    }
    bind<RequestedApplicationHistoryRepository>() with singleton {
        RequestedApplicationHistoryRepository(instance())
    }
    bind<SubmitDecisionRepository>() with singleton {
        SubmitDecisionRepository(instance())
    }
    bind<SubmitApplicationRepository>() with singleton {
        SubmitApplicationRepository(instance())
    }
    bind<RequestedApplicationRepository>() with singleton {
        RequestedApplicationRepository(instance())
    }
    bind<SubmittedApplicationRepository>() with singleton {
        SubmittedApplicationRepository(instance())
    }
    bind<LeaveTypeRepository>() with singleton {
        // This and the division and distribution-house repositories use the constant tag rather
        // than "local-searchable-ds". The two tags resolve to separate bindings.
        LeaveTypeRepository(instance(tag = ASYNC_SE_LOCAL_SEARCHABLE_DS_TAG))
    }
    bind<EducationLevelTypeRepository>() with singleton {
        // Tags are matched as exact strings. A typo fails only when the repository is first
        // retrieved, not when the module is built.
        EducationLevelTypeRepository(instance(tag = "local-searchable-ds"))
    }
    bind<EmployeeGenderTypeRepository>() with singleton {
        EmployeeGenderTypeRepository(instance(tag = "local-searchable-ds"))
    }
    bind<MaritalStatusTypeRepository>() with singleton {
        MaritalStatusTypeRepository(instance(tag = "local-searchable-ds"))
    }
    bind<BloodGroupTypeRepository>() with singleton {
        BloodGroupTypeRepository(instance(tag = "local-searchable-ds"))
    }
    bind<DivisionTypeRepository>() with singleton {
        DivisionTypeRepository(instance(tag = ASYNC_SE_LOCAL_SEARCHABLE_DS_TAG))
    }
    bind<DistributionHouseTypeRepository>() with singleton {
        DistributionHouseTypeRepository(instance(tag = ASYNC_SE_LOCAL_SEARCHABLE_DS_TAG))
    }
}
