package com.soltetro.psflow.toamapp.common.data.di

import com.soltetro.psflow.toamapp.common.data.utils.CloudError
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.with

val dataUtilModule = DI.Module(name = "DataUtilModule") {
    // provider builds a new CloudError on every lookup, so instances are never shared. Use cases
    // ask for it as OnErrorReceive.
    bind<OnErrorReceive>() with provider { CloudError() }
}
