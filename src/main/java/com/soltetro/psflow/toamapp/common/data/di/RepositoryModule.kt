package com.soltetro.psflow.toamapp.common.data.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val repositoryModule = DI.Module("repositoryModule") {
    // singleton creates one instance lazily on first retrieval and reuses it for the container's
    // whole lifetime.
    bind<FilterDataSource>() with singleton {
        FilterDataSourceImpl(instance())
    }

    // Tagged bindings resolve only when the caller asks with the same tag string. An untagged
    // request for ClusterFilterRepo finds no binding.
    bind<ClusterFilterRepo>(tag = "cluster-filter-repo") with singleton {
        // Each instance() resolves by the constructor parameter's declared type, so each such type
        // needs an untagged binding somewhere in the container.
        ClusterFilterRepoImpl(instance(), instance())
    }

    bind<RegionFilterRepo>(tag = "region-filter-repo") with singleton {
        RegionFilterRepoImpl(instance(), instance())
    }

    bind<AmFilterRepo>(tag = "am-filter-repo") with singleton {
        AmFilterRepoImpl(instance(), instance())
    }

    bind<TotmFilterRepo>(tag = "totm-filter-repo") with singleton {
        TotmFilterRepoImpl(instance(), instance())
    }

    bind<DhFilterRepo>(tag = "dh-filter-repo") with singleton {
        DhFilterRepoImpl(instance(), instance())
    }

    bind<DsoFilterRepo>(tag = "dso-filter-repo") with singleton {
        DsoFilterRepoImpl(instance(), instance())
    }

    bind<AuthRepo>() with singleton {
        AuthRepoImpl(instance(), instance())
    }

    bind<ProfileRepo>() with singleton {
        ProfileRepoImpl(instance(), instance())
    }

    bind<DashboardRepo>() with singleton {
        DashboardRepoImpl(instance(), instance())
    }

    bind<VisitRepo>() with singleton {
        VisitRepoImpl(instance(), instance())
    }

    bind<AttendanceRepo>() with singleton {
        AttendanceRepoImpl(instance(), instance())
    }

    bind<TargetRepo>() with singleton {
        TargetRepoImpl(instance(), instance())
    }

    bind<NotificationRepo>() with singleton {
        NotificationRepoImpl(instance(), instance())
    }

    bind<ReportRepo>() with singleton {
        ReportRepoImpl(instance(), instance())
    }

}
