package com.soltetro.psflow.toamapp.common.data.di

import android.app.Application
import com.soltetro.psflow.toamapp.offlinework.TMODatabase
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.with

val localModule = DI.Module(name = "LocalModule") {
    // One shared database per container, opened with the Application that androidCoreModule binds.
    bind<TMODatabase>() with singleton { TMODatabase.getInstance(instance<Application>()) }
}
