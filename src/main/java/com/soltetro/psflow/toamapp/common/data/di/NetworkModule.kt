/*
 * Binds the report and leave Retrofit APIs as singletons. Each factory builds its service once per
 * container, on first lookup, and every injection site shares that service.
 */
package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.common.data.remote.factories.LeaveServiceFactory
import com.soltetro.psflow.toamapp.common.data.remote.factories.ReportServiceFactory
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import org.kodein.di.with

val networkModule = DI.Module(name = "NetworkModule"){
    bind<ReportAPI>() with singleton {
        ReportServiceFactory.createRetrofitService()
    }

    bind<LeaveAPI>() with singleton {
        LeaveServiceFactory.createRetrofitService()
    }

}
