/*
 * Starts the app process: it builds the Toothpick root scope and injects this object's fields,
 * then wires global Rx error handling, Branch and activity callbacks. onCreate opens "rootscope",
 * fills one module after another with bindings, installs each one and only then injects the
 * @Inject fields, because those fields need bindings from several of the modules. After injection,
 * appScope is built from the injected default dispatcher and bound back into the same scope. At
 * the end onCreate registers this object with ProcessLifecycleOwner, so onStart and onStop run
 * when the whole app enters the foreground or the background. onStop can schedule the consignment
 * offline worker, and onStart cancels it by the same unique work name.
 */
package au.com.zenroto.android.feature.app

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.ui.reducers.ScreenStateReducer

import au.com.zenroto.android.feature.analytics.data.AnalyticsManager
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.app.data.deeplink.BranchManager
import au.com.zenroto.android.feature.app.data.deeplink.PendingDeeplinkManager
import au.com.zenroto.android.feature.app.di.ApModule
import au.com.zenroto.android.feature.app.di.WearModule
import au.com.zenroto.android.feature.app.ui.push.GeoFenceNotification
import au.com.zenroto.android.feature.app.ui.push.OfflineLocalNotification
import au.com.zenroto.android.feature.appconfig.data.AppConfigManager
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager
import au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider
import au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider
import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider
import au.com.zenroto.android.feature.auth0.data.Auth0SessionManager
import au.com.zenroto.android.feature.auth0.data.SessionManagerModule
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.IBranchManager
import au.com.zenroto.android.feature.base.data.WidgetUpdater
import au.com.zenroto.android.feature.base.data.database.APDatabase
import au.com.zenroto.android.feature.base.data.database.APDatabaseModule
import au.com.zenroto.android.feature.base.data.database.APDatabaseProvider
import au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences
import au.com.zenroto.android.feature.base.data.sharedprefs.AuthSharePreferenceProvider
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.base.data.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.helper.ui.CoilLoader
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.base.helper.work.WorkerManagerProvider
import au.com.zenroto.android.feature.base.net.NetModule
import au.com.zenroto.android.feature.base.net.service.EndpointAdapter
import au.com.zenroto.android.feature.base.ui.activity.di.BaseActivityDependencyInjector
import au.com.zenroto.android.feature.base.ui.activity.di.DataDomeSDKProvider
import au.com.zenroto.android.feature.base.ui.activity.helper.getMode
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.geofence.GeoFenceModule
import au.com.zenroto.android.feature.geofence.data.GeoFenceManager
import au.com.zenroto.android.feature.geofence.data.IGeoFenceManager
import au.com.zenroto.android.feature.geofence.data.database.GeoFenceDatabaseProvider
import au.com.zenroto.android.feature.geofence.data.database.IGeoFenceDaoProvider
import au.com.zenroto.android.feature.geofence.ui.push.IGeoFenceNotification
import au.com.zenroto.android.feature.locations.data.di.PlacesClientProvider
import au.com.zenroto.android.feature.logging.LoggingModule
import au.com.zenroto.android.feature.logging.data.CrashlyticsTree
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.logging.data.Logger
import au.com.zenroto.android.feature.paybill.data.database.IPaybillDataProvider
import au.com.zenroto.android.feature.postcode.data.database.IBranchLocationDataProvider
import au.com.zenroto.android.feature.push.PushNotificationCoroutineScope
import au.com.zenroto.android.feature.push.PushNotificationCoroutineScopeProvider
import au.com.zenroto.android.feature.push.PushNotificationModule
import au.com.zenroto.android.feature.push.data.PushNotificationManager
import au.com.zenroto.android.feature.track.data.BaseTrackManager
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.data.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.data.database.InLineEddDatabaseProvider
import au.com.zenroto.android.feature.track.data.database.dao.IInlineEddProvider
import au.com.zenroto.android.feature.track.data.worker.ConsigmentOfflineWorker
import au.com.zenroto.android.feature.track.helper.ShipmentJsonDeserializer
import au.com.zenroto.android.feature.track.ui.TrackModule
import au.com.zenroto.android.feature.wear.data.IWearSyncHelper
import au.com.zenroto.android.feature.wear.data.WearSyncHelper
import au.com.zenroto.android.feature.widget.ui.FakeWidgetUpdater

import co.datadome.sdk.DataDomeSDK

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.patloew.rxwear.RxWear

import io.branch.referral.Branch
import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import timber.log.Timber

import toothpick.Toothpick
import toothpick.config.Module

/**
 * Acts as the Application, as a process lifecycle observer for onStart and onStop, and as Coil's
 * ImageLoaderFactory, so Coil gets its app-wide loader from newImageLoader.
 */
@TargetApi(1)
class PostApp : Application(), DefaultLifecycleObserver, ImageLoaderFactory {

    /**
     * Each activity gets its own NavigationModule with that activity bound as Activity.
     */
    val activityDependencyInjector =
        BaseActivityDependencyInjector(ScreenStateReducer<Activity, Any>(19))

    /**
     * Kotlin compiles this block into the outer class's static initializer, so AppCompat vector
     * support is turned on before any activity inflates views.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var consignmentOperationManager: ConsignmentOperationManager

    /**
     * The "default" name must match the dispatcher bound with withName("default") in ApModule, or
     * injection cannot resolve this field.
     */
    @Inject
    @field:Named("default")
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * This field is not injected; onCreate assigns it right after injection, because it needs
     * defaultDispatcher.
     */
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var analyticsManager: IAnalyticsManager


    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Coil calls this lazily when it first needs a loader; the memory cache is sized from this
     * context using the builder's defaults.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .memoryCache { MemoryCache.Builder(this@PostApp).build() }
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // The stored dark-mode choice is applied before any activity exists, so the first screen
        // already starts in the right mode.
        AppCompatDelegate.setDefaultNightMode(
            DarkModeSharePreference(this)
                .getDarkMode()
                .getMode()
        )

        PushDeviceIdPreference(this)
            .getDeviceId()

        ApiPrefs(this).getBoolean(AppSettingsEnum.REMOTE_LOGGING_ENABLED)
        // Timber calls made after this point are passed to CrashlyticsTree, including those from
        // the Rx error handlers set later.
        Timber.plant(CrashlyticsTree())

        val applicationScope = Toothpick.openScopes("rootscope")
        // Each module is filled inside apply and then installed in also, so a binding becomes
        // visible only once its whole module is installed.
        ApModule().apply {
            bind(Application::class.java).toInstance(this@PostApp)
            bind(ApiPrefs::class.java).toInstance(ApiPrefs(applicationContext))
            bind(RxWear::class.java).toInstance(RxWear(this@PostApp))
            bindSystemService(
                this@PostApp,
                InputMethodManager::class.java,
                Context.INPUT_METHOD_SERVICE
            )
            bindSystemService(this@PostApp, LocationManager::class.java, Context.LOCATION_SERVICE)

            bindSystemService(
                this@PostApp,
                NotificationManager::class.java,
                Context.NOTIFICATION_SERVICE
            )
            bindSystemService(
                this@PostApp,
                ClipboardManager::class.java,
                Context.CLIPBOARD_SERVICE
            )

            bindSystemService(
                this@PostApp,
                ConnectivityManager::class.java,
                Context.CONNECTIVITY_SERVICE
            )

            bindSystemService(this@PostApp, WifiManager::class.java, Context.WIFI_SERVICE)

            bindSystemService(this@PostApp, TelephonyManager::class.java, Context.TELEPHONY_SERVICE)

            bindSystemService(
                this@PostApp,
                AccessibilityManager::class.java,
                Context.ACCESSIBILITY_SERVICE
            )

            bind(NotificationManagerCompat::class.java).toInstance(
                NotificationManagerCompat.from(
                    applicationContext
                )
            )

            // Context resolves to the application context, so injected classes never keep an
            // activity alive through this binding.
            bind(Context::class.java).toInstance(applicationContext)

            bind(IPlayServicesUtil::class.java).to(PlayServicesUtil::class.java)
            bind(IImageLoader::class.java).toInstance(CoilLoader())

            // providesSingleton makes the scope reuse the first Builder that DataDomeSDKProvider
            // creates, instead of calling the provider on each injection.
            bind(DataDomeSDK.Builder::class.java)
                .toProvider(DataDomeSDKProvider::class.java)
                .providesSingleton()


            // Bind coroutine dispatchers
            bind(CoroutineDispatcher::class.java).withName("default").toInstance(Dispatchers.Default)
            // Three dispatchers share the CoroutineDispatcher type and differ only by name, so
            // each injection point must give the matching @Named value.
            bind(CoroutineDispatcher::class.java).withName("io").toInstance(Dispatchers.IO)
            bind(CoroutineDispatcher::class.java).withName("main").toInstance(Dispatchers.Main)

            bind(IGeoFenceNotification::class.java).to(GeoFenceNotification::class.java)
            bind(IOfflineLocalNotification::class.java).to(OfflineLocalNotification::class.java)
            bind(IAppConfigManager::class.java).to(AppConfigManager::class.java)
            bind(ILocalAppConfigManager::class.java).to(LocalAppConfigManager::class.java)
            // toProvider bindings defer creation to the provider class, which runs only when the
            // type is first requested.
            bind(APSharedPreferences::class.java).toProvider(AuthSharePreferenceProvider::class.java)
            bind(APCredentialStore::class.java).to(Auth0CredentialStore::class.java)
            bind(PlacesClient::class.java).toProvider(PlacesClientProvider::class.java)
            bind(WorkManager::class.java).toProvider(WorkerManagerProvider::class.java)
            bind(AppUtil::class.java).toInstance(AppUtil(this@PostApp))

            bind(IPendingDeeplinkManager::class.java).to(PendingDeeplinkManager::class.java)
            bind(IBranchManager::class.java).to(BranchManager::class.java)
            bind(Auth0::class.java).toProvider(Auth0AccountProvider::class.java)

            bind(SecureCredentialsManager::class.java).toProvider(Auth0CredentialsManagerProvider::class.java)
            bind(AuthenticationAPIClient::class.java).toProvider(Auth0AuthApiClientProvider::class.java)
            bind(SharedPreferencesStorage::class.java).toInstance(SharedPreferencesStorage(this@PostApp))

            bind(WidgetUpdater::class.java).toInstance(FakeWidgetUpdater())

            // App updates
            bind(AppUpdateManager::class.java).toInstance(
                AppUpdateManagerFactory.create(
                    applicationContext
                )
            )
            bind(ReviewManager::class.java).toInstance(
                ReviewManagerFactory.create(
                    applicationContext
                )
            )
        }.also { applicationScope.installModules(it) }

        NetModule().apply {
            bind(EndpointAdapter::class.java).toInstance(EndpointAdapter())
        }.also { applicationScope.installModules(it) }

        TrackModule().apply {
            bind(Gson::class.java).toInstance(ShipmentJsonDeserializer.gson())
            bind(BaseTrackManager::class.java).to(TrackManager::class.java)
            // Requests for either BaseTrackManager or ITrackManager resolve to TrackManager.
            bind(ITrackManager::class.java).to(TrackManager::class.java)
            bind(IInlineEddProvider::class.java).toProvider(InLineEddDatabaseProvider::class.java)
        }.also { applicationScope.installModules(it) }

        SessionManagerModule().apply {
            bind(ISessionManager::class.java).to(Auth0SessionManager::class.java)
        }.also { applicationScope.installModules(it) }

        GeoFenceModule().apply {
            bind(IGeoFenceManager::class.java).to(GeoFenceManager::class.java)
            bind(IGeoFenceDaoProvider::class.java).toProvider(GeoFenceDatabaseProvider::class.java)
        }.also { applicationScope.installModules(it) }

        //bind loggin module dependencies
        LoggingModule().apply {
            bind(ILogger::class.java).to(Logger::class.java)
            bind(IAnalyticsManager::class.java).to(AnalyticsManager::class.java)
        }.also { applicationScope.installModules(it) }

        //bind database
        APDatabaseModule().apply {
            // One provider class serves the database and both data-provider interfaces.
            bind(APDatabase::class.java).toProvider(APDatabaseProvider::class.java)
            bind(IBranchLocationDataProvider::class.java).toProvider(APDatabaseProvider::class.java)
            bind(IPaybillDataProvider::class.java).toProvider(APDatabaseProvider::class.java)

        }.also { applicationScope.installModules(it) }

        //push notification
        PushNotificationModule().apply {
            // The scope is keyed by the PushNotificationCoroutineScope annotation, which keeps it
            // apart from the "appScode" CoroutineScope bound later in the same root scope.
            bind(CoroutineScope::class.java)
                .withName(PushNotificationCoroutineScope::class.java)
                .toProvider(PushNotificationCoroutineScopeProvider::class.java)
        }.also { applicationScope.installModules(it) }

        WearModule().apply {
            bind(IWearSyncHelper::class.java).to(WearSyncHelper::class.java)
        }.also { applicationScope.installModules(it) }

        // Injection has to come after every module above is installed, since fields such as logger
        // and analyticsManager depend on bindings from LoggingModule.
        Toothpick.inject(this, Toothpick.openScope("rootscope"))


        // SupervisorJob lets one failed child coroutine fail without cancelling appScope's other
        // children.
        appScope = CoroutineScope(SupervisorJob() + defaultDispatcher)

        // This binding is installed after injection, so it is available only to objects resolved
        // from the scope from now on, under the name "appScode".
        Module().apply {
            bind(CoroutineScope::class.java).withName("appScode").toInstance(appScope)
        }.also { applicationScope.installModules(it) }

        // This call is safe only after injection, because analyticsManager is a lateinit field.
        analyticsManager.initializeAdobe()

        // Global Rx error handlers
        RxJavaPlugins.setErrorHandler { error -> Timber.e(error) }
        // One handler is set for RxJava 2 and one for RxJava 3, because each library has its own
        // plugins; errors that cannot be delivered are logged instead of reaching the thread's
        // uncaught-exception handler.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(UndeliverableErrorConsumer.instance)
        // Sets up the Branch SDK instance for this application before any activity receives a
        // deeplink.
        Branch.getAutoInstance(this)
        this.apply {
            // Removing the injector before adding it keeps exactly one registration, so activity
            // callbacks are not delivered twice.
            unregisterActivityLifecycleCallbacks(activityDependencyInjector)
            registerActivityLifecycleCallbacks(activityDependencyInjector)
        }
        // Registering last means onStart and onStop only ever see fully injected fields.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Runs when the first activity of the process becomes visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("lifecycle - onAppForegrounded")
        //call whenever app is coming in foreground, used to cancel background workmanager
        consignmentOperationManager.let {
            Timber.d("Cancelling ConsigmentOffline worker")
            // Uses the same unique name that onStop enqueues under, so an offline job scheduled on
            // backgrounding is dropped once the user returns.
            WorkManager.getInstance(this).cancelUniqueWork("CONSIGNMENT_OFFLINE_WORKER")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("lifecycle - onAppBackgrounded")
        // The merged operations decide whether any work is left for the background worker.
        val mergedConsignmentOps = consignmentOperationManager.mergeOperations()

        // A worker is considered only if at least one merged operation has executionStatus
        // "OFFLINE"; an empty list or all-online operations schedule nothing.
        if (mergedConsignmentOps.isNotEmpty() && mergedConsignmentOps.any {
                "OFFLINE".equals(
                    it.executionStatus
                )
            }) {
            val appSync =
                consignmentOperationManager.appConfigManager.getConfig()

            // A missing config gives 0, and a delay of 0 skips scheduling entirely; for example, a
            // config delay of 300 schedules the worker no earlier than 300 seconds after
            // backgrounding.
            val delay = appSync?.getSafeForLaterOfflineJobDelay() ?: 0L
            Timber.d("scheduling delay %d seconds", delay)
            if (delay != 0L) {
                Timber.d("Scheduling ConsigmentOffline worker")
                // The worker additionally waits for a connected network, so with a 300-second
                // delay and no connection it runs at the first moment both conditions hold.
                val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val sendConsigmentOfflineRequest: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(
                        ConsigmentOfflineWorker::class.java
                    ).setInitialDelay(delay, TimeUnit.SECONDS).setConstraints(constraints).build()
                // KEEP leaves an already-pending job with this name untouched, so repeated trips
                // to the background do not restart its delay.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(
                        "CONSIGNMENT_OFFLINE_WORKER",
                        ExistingWorkPolicy.KEEP,
                        sendConsigmentOfflineRequest
                    )
            }
        }
    }
}
