package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.utils.CloudError
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.with

val dataUtilModule = DI.Module(name = "DataUtilModule") {
    // provider builds a new CloudError on every lookup, so instances are never shared.
    bind<CloudError>() with provider { CloudError() }
}
