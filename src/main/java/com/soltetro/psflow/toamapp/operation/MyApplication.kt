/*
 * Application subclass that lazily builds the app-wide Kodein DI graph and exposes shared
 * PrefManager and FirebaseRemoteConfig instances through its companion. Both are lateinit and
 * assigned in onCreate, so reading pref or getConfig() before onCreate throws
 * UninitializedPropertyAccessException. Remote config defaults come from a bundled asset JSON
 * stored under UPDATE_KEY. On low memory the DHSCacheManager state is saved through pref.
 */
package com.soltetro.psflow.toamapp.operation

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.soltetro.psflow.toamapp.common.data.di.dataSourceModule
import com.soltetro.psflow.toamapp.common.data.di.dataUtilModule
import com.soltetro.psflow.toamapp.common.data.di.localModule
import com.soltetro.psflow.toamapp.common.data.di.networkModule
import com.soltetro.psflow.toamapp.common.data.di.repositoryModule
import com.soltetro.psflow.toamapp.common.domain.di.usecaseModule
import com.soltetro.psflow.toamapp.common.ui.di.viewModelModule
import com.soltetro.psflow.toamapp.offlinework.DHSCacheManager

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.LazyDI
import org.kodein.di.android.androidCoreModule
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.provider

open class MyApplication : Application(), DIAware {

    companion object {
        @get:JvmStatic
        lateinit var pref: PrefManager
            /**
             * The setter is private, so only this class assigns pref, which happens in onCreate.
             */
            private set

        private lateinit var remoteConfig: FirebaseRemoteConfig

        @JvmStatic
        val UPDATE_KEY = "update"

        @JvmStatic
        fun getConfig(): FirebaseRemoteConfig {
            return remoteConfig
        }
    }

    /**
     * DI.lazy defers building the container until di is first accessed.
     */
    override val di: LazyDI = DI.lazy {
        import(androidCoreModule(this@MyApplication))
        bind<DirectDI>() with provider { direct }
        import(localModule)
        import(networkModule)
        import(dataUtilModule)
        import(dataSourceModule)
        import(repositoryModule)
        import(usecaseModule)
        import(viewModelModule)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // when onCreate uses them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        pref = PrefManager(this)
        AndroidThreeTen.init(this)

        /*Remote config*/
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        val map = hashMapOf<String, Any>(UPDATE_KEY to Operation.readJsonFileFromAsset(this, "roles/role-feature-map.json"))
        // Until fetched values are activated, the "update" key returns the contents of
        // roles/role-feature-map.json.
        remoteConfig.setDefaultsAsync(map)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            // Any Exception thrown while getting or saving the cache is caught and ignored, so
            // onLowMemory returns normally.
            val dhsCacheManager = DHSCacheManager.sharedInstance()
            dhsCacheManager.save(pref)
        } catch (e: Exception) {
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
