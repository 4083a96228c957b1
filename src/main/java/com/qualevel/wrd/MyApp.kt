/*
 * Sets up process-wide state when the application starts. The Kodein container comes first; it is
 * kept in the top-level kodeinStored and read through MyApp.kodein. Then come the default Realm
 * configuration, analytics, the purchases SDK, the process lifecycle observer and a clock-change
 * receiver. Container bindings are lazy: a singleton is built on its first lookup and resolves its
 * own constructor parameters at that moment. So the order of the bind calls does not matter, but
 * anything that opens Realm must run after Realm.init below.
 */
package com.qualevel.wrd

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.qualevel.wrd.local.AnalyticsManager
import com.qualevel.wrd.local.AudioFileManager
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.ConfigFileManager
import com.qualevel.wrd.local.DBMigrationHelper
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.ListenManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.PreferencesUtils
import com.qualevel.wrd.local.PurchasesManager
import com.qualevel.wrd.local.PuzzleManager
import com.qualevel.wrd.local.RequestQueueManager
import com.qualevel.wrd.local.StatisticsManager
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.local.WordGroupManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.net.services.ApiRest
import com.qualevel.wrd.net.services.AudioService
import com.qualevel.wrd.net.services.AwardService
import com.qualevel.wrd.net.services.IdiomService
import com.qualevel.wrd.net.services.MemorizingService
import com.qualevel.wrd.net.services.PackService
import com.qualevel.wrd.net.services.UserService
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.AwardsRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.MailgunRepo
import com.qualevel.wrd.repo.MemorizingRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.utils.AppLifecycleObserver
import com.qualevel.wrd.utils.NetworkStateObserver
import com.qualevel.wrd.utils.TimeChangedReceiver
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.rx.AppSchedulerProvider
import com.qualevel.wrd.utils.rx.SchedulerProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import io.realm.RealmConfiguration
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.bindSingletonOf
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Realm compares this with the version stored in default.realm and runs DBMigrationHelper when the
 * stored one is lower. Any change to the Realm model therefore needs both a higher number here and
 * a matching migration step.
 */
internal const val REALM_SCHEMA_VERSION = 11L

/**
 * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, so no code
 * may resolve dependencies before the application object is created.
 */
internal lateinit var kodeinStored: DI

/**
 * The service key is not part of the sources; this placeholder stands where it goes.
 */
private const val REVENUECAT_API_KEY = "YOUR_REVENUECAT_API_KEY"

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Built first: activities read it in attachBaseContext, and receivers, ApiRest and
        // AnalyticsRepo resolve their dependencies through it.
        kodeinStored = DI {
            // The application context lives as long as the process, so singletons that hold it
            // keep no activity alive.
            bindInstance<Context> { applicationContext }
            // Resolves the bound Context through instance() on its first use.
            bindSingleton<SharedPreferences> { PreferencesUtils.getSharedPreferences(instance()) }
            // This is a provider, not a singleton: each lookup gets a fresh CompositeDisposable.
            // One consumer clearing its subscriptions therefore leaves the others untouched.
            bindProvider { CompositeDisposable() }
            bindSingleton<SchedulerProvider> { AppSchedulerProvider() }

            // Each service interface is created from ApiRest.api once, on its first lookup, and
            // then shared.
            bindSingleton<UserService> { ApiRest.api.create(UserService::class.java) }
            bindSingleton<IdiomService> { ApiRest.api.create(IdiomService::class.java) }
            bindSingleton<MemorizingService> { ApiRest.api.create(MemorizingService::class.java) }
            bindSingleton<PackService> { ApiRest.api.create(PackService::class.java) }
            bindSingleton<AwardService> { ApiRest.api.create(AwardService::class.java) }
            bindSingleton<AudioService> { ApiRest.api.create(AudioService::class.java) }

            // These are constructor references: Kodein fills each constructor parameter from this
            // container. For example, AwardsManager receives the DataManager and SharedPreferences
            // bound here. A new parameter type needs its own binding, or the lookup fails.
            bindSingletonOf(::DataManager)
            bindSingletonOf(::StatisticsManager)
            bindSingletonOf(::WordsManager)
            bindSingletonOf(::IdiomsManager)
            bindSingletonOf(::MemorizingManager)
            bindSingletonOf(::AwardsManager)
            bindSingletonOf(::WordGroupManager)
            bindSingletonOf(::PuzzleManager)
            bindSingletonOf(::UserManager)
            bindSingletonOf(::AnalyticsManager)
            bindSingletonOf(::RequestQueueManager)
            bindSingletonOf(::ConfigFileManager)
            bindSingletonOf(::ListenManager)
            bindSingletonOf(::AudioFileManager)
            bindSingletonOf(::PurchasesManager)

            bindSingletonOf(::UserRepo)
            bindSingletonOf(::AuthRepo)
            bindSingletonOf(::PurchasesRepo)
            bindSingletonOf(::AudioRepo)
            bindSingletonOf(::GroupRepo)
            bindSingletonOf(::IdiomRepo)
            bindSingletonOf(::MemorizingRepo)
            bindSingletonOf(::ListenRepo)
            bindSingletonOf(::StatisticsRepo)
            bindSingletonOf(::PuzzleRepo)
            bindSingletonOf(::AwardsRepo)
            bindSingletonOf(::MailgunRepo)

            // One of each: every instance registers its own callbacks, and MainViewModel sets
            // showPaywall on the observer that the process lifecycle drives.
            bindSingletonOf(::NetworkStateObserver)
            bindSingletonOf(::AppLifecycleObserver)
        }

        // This must come before any Realm.getDefaultInstance call. The managers bound above open
        // Realm on demand, so none of them may be used before this point.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(DBMigrationHelper())
                .build()
        )

        AnalyticsRepo.init(applicationContext)
        // Configures the shared purchases instance that later purchase calls rely on.
        Purchases.configure(PurchasesConfiguration.Builder(this, REVENUECAT_API_KEY).build())

        // Uses the container built above to fetch the single AppLifecycleObserver and attach it to
        // the process lifecycle. It then receives app-wide start and stop events rather than
        // per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(kodein.direct.instance<AppLifecycleObserver>())
        // TIME_SET is a system broadcast, which reaches a receiver that is not exported.
        ContextCompat.registerReceiver(
            this,
            TimeChangedReceiver(),
            IntentFilter(Intent.ACTION_TIME_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        Logger.i("app created")
    }

    companion object {
        /**
         * Read-only access to the container, subject to the same initialization rule as
         * kodeinStored.
         */
        val kodein: DI
            get() = kodeinStored
    }
}
