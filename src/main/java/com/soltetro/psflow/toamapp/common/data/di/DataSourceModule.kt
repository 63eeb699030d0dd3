/*
 * Builds a Kodein DI module that registers seven SearchableListDataSource implementations, each
 * under its own string tag, so callers get one by asking for the contract type plus that tag.
 * Every binding is a singleton, so it is created on first retrieval and the same object is
 * returned afterwards. Constructor arguments come from instance(), which resolves them by
 * parameter type from whatever container imports this module.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.filter.data.datasources.AreaManagerSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.ClusterSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.DHouseSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.DSOfficerSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.FieldOfficerSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.LocalSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.RegionSearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Each type-and-tag pair must stay unique; Kodein rejects a second binding with the same key
 * unless overriding is allowed.
 */
val dataSourceModule = DI.Module(name = "DataSourceModule") {

    // Bound under the contract type the repositories ask for, with this tag.
    bind<SearchableListDataSource>(
        tag = "local-searchable-ds"
    ) with singleton { LocalSearchableListDataSource(instance()) }

    bind<SearchableListDataSource>(
        tag = "cluster-searchable-ds"
    ) with singleton {
        // Each instance() call is resolved separately from its constructor parameter's type, so
        // the two arguments can be different dependencies.
        ClusterSearchableListDataSource(instance(), instance())
    }

    bind<SearchableListDataSource>(
        tag = "region-searchable-ds"
    ) with singleton {
        RegionSearchableListDataSource(instance(), instance())
    }

    bind<SearchableListDataSource>(
        tag = "am-searchable-ds"
    ) with singleton {
        AreaManagerSearchableListDataSource(instance(), instance())
    }

    bind<SearchableListDataSource>(
        tag = "totm-searchable-ds"
    ) with singleton {
        // Callers must use this exact tag string, because the lookup does not depend on the class
        // name.
        FieldOfficerSearchableListDataSource(instance(), instance())
    }


    bind<SearchableListDataSource>(
        tag = "dh-searchable-ds"
    ) with singleton {
        DHouseSearchableListDataSource(instance(), instance())
    }

    bind<SearchableListDataSource>(
        tag = "dso-searchable-ds"
    ) with singleton {
        DSOfficerSearchableListDataSource(instance(), instance())
    }

}
