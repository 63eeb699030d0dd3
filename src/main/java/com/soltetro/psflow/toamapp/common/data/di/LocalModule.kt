package com.soltetro.psflow.toamapp.common.data.di

import android.content.Context
import com.soltetro.psflow.toamapp.offlinework.TMODatabase
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.with

val localModule = DI.Module(name = "LocalModule") {
    // One shared database per container. A Context must be bound in the DI that imports this
    // module.
    bind<TMODatabase>() with singleton { TMODatabase.getInstance(instance<Context>()) }
}
