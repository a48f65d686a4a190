/*
 * Application entry point for the app process. attachBaseContext installs MultiDex before anything
 * else runs. onCreate then stores the application context and this instance in companion fields
 * and points Reaktive's main scheduler at the main looper. Only after that does it start Koin with
 * every dependency module. The event bus is created lazily on first access.
 */
package com.zenrotia.application

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.badoo.reaktive.scheduler.MainLooperScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import com.zenrotia.di.accountModule
import com.zenrotia.di.analyticsModule
import com.zenrotia.di.clientModule
import com.zenrotia.di.companyOpinionsModule
import com.zenrotia.di.databaseModule
import com.zenrotia.di.deliveryModule
import com.zenrotia.di.dynamicDeliveryModule
import com.zenrotia.di.generalModule
import com.zenrotia.di.goodsModule
import com.zenrotia.di.mainModule
import com.zenrotia.di.messagesModule
import com.zenrotia.di.networkModule
import com.zenrotia.di.notificationsModule
import com.zenrotia.di.ordersModule
import com.zenrotia.di.paymentsModule
import com.zenrotia.di.productOpinionsModule
import com.zenrotia.di.quarodexManagerModule
import com.zenrotia.di.retrofitModule
import com.zenrotia.di.sharedModule
import com.zenrotia.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ua.midanor.b2b.core_analytics_firebase.di.firebaseAnalyticsModule
import ua.midanor.b2b.core_kmm.coreKmmModule
import ua.midanor.b2b.core_network.di.newNetworkModule
import ua.midanor.b2b.feature_prime_package_kmm.di.primePackageModule
import ua.midanor.b2b.feature_write_to_us_kmm.di.featureWriteToUsKmm
import ua.midanor.b2b.feature_year_results_kmm.di.featureYearResultsModule

class App : Application() {

    /**
     * The first read creates a Bus that accepts posts from any thread, and later reads return the
     * same one.
     */
    val bus: Bus
        get() = busInstance ?: Bus(ThreadEnforcer.ANY).also { bus -> busInstance = bus }

    private var busInstance: Bus? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so code loaded later in startup can be found.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before startKoin so the context is already set when module definitions are
        // created.
        appContext = applicationContext
        // Sets the main scheduler factory to create a MainLooperScheduler.
        overrideSchedulers(main = { MainLooperScheduler() })
        initApplication()
        startKoin {
            // Gives Koin the application as its Android context for definitions that need one.
            androidContext(this@App)
            modules(
                listOf(
                    databaseModule,
                    networkModule,
                    clientModule,
                    mainModule,
                    accountModule,
                    messagesModule,
                    companyOpinionsModule,
                    productOpinionsModule,
                    goodsModule,
                    paymentsModule,
                    deliveryModule,
                    ordersModule,
                    quarodexManagerModule,
                    notificationsModule,
                    dynamicDeliveryModule,
                    newNetworkModule,
                    primePackageModule,
                    coreKmmModule,
                    analyticsModule,
                    firebaseAnalyticsModule,
                    sharedModule,
                    retrofitModule,
                    viewModelModule,
                    featureWriteToUsKmm,
                    viewModelModule,
                    featureYearResultsModule,
                    generalModule,
                ),
            )
        }
    }

    private fun initApplication() {
        instance = this
    }

    fun getAppVersion(): Long {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            // Converts the checked lookup failure into an unchecked exception, so callers need no
            // catch.
            throw RuntimeException("Could not get package name: $e")
        }
    }

    companion object {
        /**
         * Set in onCreate, and reading it before then throws UninitializedPropertyAccessException;
         * callers outside App can only read it.
         */
        lateinit var appContext: Context
            private set

        @JvmStatic
        lateinit var instance: App
            /**
             * Set from initApplication during onCreate, and exposed as a Java static for Java
             * callers.
             */
            private set

        init {
            // Runs once when the App class is initialized, before any instance's onCreate, so
            // vector resources are enabled for the whole process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
