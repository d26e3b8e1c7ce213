/*
 * Sets up the whole application process: dark mode, logging, the Toothpick root scope that every
 * injected class resolves from, global RxJava error handlers, per-activity injection and an
 * app-wide coroutine scope. onCreate must install every module into "rootscope" before it injects
 * the fields of PostApp, and the coroutine scope can only be built after that injection supplies
 * its dispatcher. The class also observes the process lifecycle: going to the background may
 * schedule a delayed, network-bound worker for queued offline consignment operations, and coming
 * back to the foreground cancels that worker by the same unique name. It also acts as Coil's image
 * loader factory, giving images a disk cache under the app cache directory.
 */
package au.com.zenroto.android

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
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

import au.com.zenroto.android.feature.LoggingModule
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.AppConfigManager
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager
import au.com.zenroto.android.feature.auth0.APCredentialStoreProvider
import au.com.zenroto.android.feature.auth0.Auth0AccountProvider
import au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider
import au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.IBranchManager
import au.com.zenroto.android.feature.base.WidgetUpdater
import au.com.zenroto.android.feature.base.activity.helper.getMode
import au.com.zenroto.android.feature.base.activity.injection.BaseActivityDependencyInjector
import au.com.zenroto.android.feature.base.activity.injection.DataDomeSDKProvider
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.database.APDatabaseModule
import au.com.zenroto.android.feature.base.deeplink.BranchManager
import au.com.zenroto.android.feature.base.deeplink.PendingDeeplinkManager
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.NavigationProvider
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.helper.ui.CoilLoader
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.base.helper.work.WorkerManagerProvider
import au.com.zenroto.android.feature.base.injection.ApModule
import au.com.zenroto.android.feature.base.injection.NavigationModule
import au.com.zenroto.android.feature.base.net.service.EndpointAdapter
import au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences
import au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference
import au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.locations.injection.PlacesClientProvider
import au.com.zenroto.android.feature.logging.service.CrashlyticsTree
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.onereg.SessionManagerModule
import au.com.zenroto.android.feature.push.PushNotificationModule
import au.com.zenroto.android.feature.push.service.OfflineLocalNotification
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate
import au.com.zenroto.android.feature.smartmessagemodel.service.ISmartMessageDelegate
import au.com.zenroto.android.feature.smartnotification.GeoFenceModule
import au.com.zenroto.android.feature.smartnotification.notification.GeoFenceNotification
import au.com.zenroto.android.feature.smartnotification.notification.IGeoFenceNotification
import au.com.zenroto.android.feature.track.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.TrackModule
import au.com.zenroto.android.feature.track.service.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.worker.ConsigmentOfflineWorker
import au.com.zenroto.android.widget.FakeWidgetUpdater

import co.datadome.sdk.DataDomeSDK

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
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

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

@TargetApi(Build.VERSION_CODES.BASE)
class PostApp : Application(), DefaultLifecycleObserver, ImageLoaderFactory {

    /**
     * Filled by Toothpick.inject in onCreate; like the other lateinit fields here, reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Read in onStop to find queued operations and the local config that holds the offline job
     * delay.
     */
    @Inject
    lateinit var consignmentOperationManager: ConsignmentOperationManager

    /**
     * Resolved from the binding named "default", which onCreate sets to Dispatchers.Default; it
     * becomes the dispatcher of appScope.
     */
    @Inject
    @field:Named("default")
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Assigned in onCreate only after injection, because it needs defaultDispatcher.
     */
    lateinit var appScope: CoroutineScope

    /**
     * Lambda given to the injector, which builds a fresh NavigationModule for each activity so
     * that the Activity binding and navigation helper belong to that one activity rather than to
     * the root scope.
     */
    val activityDependencyInjector: BaseActivityDependencyInjector =
        BaseActivityDependencyInjector { activity ->
            arrayOf<Module>(
                NavigationModule().apply {
                    bind(ISmartMessageDelegate::class.java).to(SmartMessageDelegate::class.java)
                    // Binding the activity as an instance lets the navigation provider and smart
                    // message delegate receive the current Activity.
                    bind(Activity::class.java).toInstance(activity)
                    bind(INavigationHelper::class.java).toProvider(NavigationProvider::class.java)
                }
            )
        }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // Applied before any activity is created, so the first screen already uses the stored dark
        // mode setting.
        AppCompatDelegate.setDefaultNightMode(getMode(DarkModeSharePreference(this).getDarkMode()))

        PushDeviceIdPreference(this).preferences.getString("push_device_id", null)
        ApiPrefs(this).getBooleanSetting(AppSettingsEnum.REMOTE_LOGGING_ENABLED)

        // Configure Timber Logging: always plant crashlytics
        Timber.plant(CrashlyticsTree())

        // Creates or reopens the named root scope; the same name is used later for injection, so
        // both calls refer to one scope.
        val rootScope: Scope = Toothpick.openScopes("rootscope")

        val apModule = ApModule()
        apModule.bind(Application::class.java).toInstance(this)
        // A new ApiPrefs on the application context; the injected apiPrefs field receives this
        // instance.
        apModule.bind(ApiPrefs::class.java).toInstance(ApiPrefs(applicationContext))
        apModule.bind(EndpointAdapter::class.java).toInstance(EndpointAdapter())
        apModule.bind(RxWear::class.java).toInstance(RxWear(this))
        // Each bindSystemService call pairs a manager type with its Context service constant, so
        // classes can inject InputMethodManager, WifiManager and the rest by type.
        apModule.bindSystemService(this, InputMethodManager::class.java, Context.INPUT_METHOD_SERVICE)
        apModule.bindSystemService(this, LocationManager::class.java, Context.LOCATION_SERVICE)
        apModule.bindSystemService(this, NotificationManager::class.java, Context.NOTIFICATION_SERVICE)
        apModule.bindSystemService(this, ClipboardManager::class.java, Context.CLIPBOARD_SERVICE)
        apModule.bindSystemService(this, ConnectivityManager::class.java, Context.CONNECTIVITY_SERVICE)
        apModule.bindSystemService(this, WifiManager::class.java, Context.WIFI_SERVICE)
        apModule.bindSystemService(this, TelephonyManager::class.java, Context.TELEPHONY_SERVICE)
        apModule.bindSystemService(this, AccessibilityManager::class.java, Context.ACCESSIBILITY_SERVICE)
        apModule.bind(NotificationManagerCompat::class.java)
            .toInstance(NotificationManagerCompat.from(applicationContext))

        // Context resolves to the application context, not to an activity, so holding it in
        // long-lived objects does not tie them to a screen.
        apModule.bind(Context::class.java).toInstance(applicationContext)
        apModule.bind(IPlayServicesUtil::class.java).to(PlayServicesUtil::class.java)
        apModule.bind(IImageLoader::class.java).toInstance(CoilLoader())

        apModule.apply {
            // providesSingleton makes the scope keep the first Builder the provider returns and
            // hand that same Builder to every later request.
            bind(DataDomeSDK.Builder::class.java).toProvider(DataDomeSDKProvider::class.java)
                .providesSingleton()

            // Three dispatchers share the CoroutineDispatcher type, so each is bound under a name;
            // an injection point must use @Named with "default", "io" or "main" to choose one.
            bind(CoroutineDispatcher::class.java).withName("default")
                .toInstance(Dispatchers.Default)
            bind(CoroutineDispatcher::class.java).withName("io")
                .toInstance(Dispatchers.IO)
            bind(CoroutineDispatcher::class.java).withName("main")
                .toInstance(Dispatchers.Main)
        }

        // Interface-to-class bindings like this one let Toothpick build the implementation on
        // request, unless that class is scoped elsewhere.
        apModule.bind(IGeoFenceNotification::class.java).to(GeoFenceNotification::class.java)
        apModule.bind(IOfflineLocalNotification::class.java)
            .to(OfflineLocalNotification::class.java)

        apModule.bind(IAppConfigManager::class.java).to(AppConfigManager::class.java)
        apModule.bind(ILocalAppConfigManager::class.java).to(LocalAppConfigManager::class.java)

        apModule.bind(APSharedPreferences::class.java)
            .toProvider(AuthSharePreferenceProvider::class.java)

        apModule.bind(APCredentialStore::class.java)
            .toProvider(APCredentialStoreProvider::class.java)

        apModule.bind(PlacesClient::class.java)
            .toProvider(PlacesClientProvider::class.java)


        // WorkManager comes from a provider for injected classes, while onStart and onStop here
        // call WorkManager.getInstance directly.
        apModule.bind(WorkManager::class.java)
            .toProvider(WorkerManagerProvider::class.java)

        apModule.bind(AppUtil::class.java).toInstance(AppUtil(this))

        apModule.bind(IPendingDeeplinkManager::class.java).to(PendingDeeplinkManager::class.java)
        apModule.bind(IBranchManager::class.java).to(BranchManager::class.java)

        // The Auth0 account, credentials manager and API client each come from their own provider,
        // so they are built when first requested and not during onCreate.
        apModule.bind(Auth0::class.java).toProvider(Auth0AccountProvider::class.java)
        apModule.bind(SecureCredentialsManager::class.java)
            .toProvider(Auth0CredentialsManagerProvider::class.java)
        apModule.bind(AuthenticationAPIClient::class.java)
            .toProvider(Auth0AuthApiClientProvider::class.java)
        // SharedPreferencesStorage is built here on the Application context, and every injection
        // gets this same instance.
        apModule.bind(SharedPreferencesStorage::class.java)
            .toInstance(SharedPreferencesStorage(this))
        // WidgetUpdater requests resolve to this FakeWidgetUpdater instance.
        apModule.bind(WidgetUpdater::class.java)
            .toInstance(FakeWidgetUpdater())

        apModule.bind(AppUpdateManager::class.java).toInstance(
            AppUpdateManagerFactory.create(applicationContext)
        )
        apModule.bind(ReviewManager::class.java).toInstance(
            ReviewManagerFactory.create(applicationContext)
        )
        // All apModule bindings take effect only once the module is installed; the feature modules
        // that follow are added to the same scope.
        rootScope.installModules(apModule)

        rootScope.installModules(TrackModule())
        rootScope.installModules(SessionManagerModule())
        rootScope.installModules(GeoFenceModule())
        rootScope.installModules(LoggingModule())
        rootScope.installModules(APDatabaseModule())
        rootScope.installModules(PushNotificationModule())

        //attach dependency injection
        Toothpick.inject(this, Toothpick.openScope("rootscope"))

        // SupervisorJob stops a failing child coroutine from cancelling the scope or its siblings;
        // the scope lives as long as the process and is never cancelled here.
        appScope = CoroutineScope(SupervisorJob() + defaultDispatcher)

        // Installed after injection, so PostApp cannot receive this scope through injection, but
        // classes resolved from rootscope later can inject it under the name "appScode".
        rootScope.installModules(Module().apply {
            bind(CoroutineScope::class.java).withName("appScode").toInstance(appScope)
        })

        //initialise analytics
        analyticsManager.initialize()

        //RxJava error handler
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            e.printStackTrace();
            Timber.e(e)
            Timber.e("Undeliverable exception received and swallow the exception");
        }

        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e: Throwable ->
            e.printStackTrace();
            Timber.e(e)
            Timber.e("Undeliverable exception received and swallow the exception");
        }


        Branch.e(this)

        //unregister all pre-existing if any
        unregisterActivityLifecycleCallbacks(activityDependencyInjector)

        //register lifecycle callbacks for all activities
        registerActivityLifecycleCallbacks(activityDependencyInjector)

        // Registers this class for process-wide start and stop events, which come when the first
        // activity starts and a short while after the last one stops, not for single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Left empty because setup already happens in the Application's own onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * Runs when the app returns to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("lifecycle - onAppForegrounded")

        Timber.d("Cancelling ConsigmentOffline worker")

        // The unique name must match the one used in onStop; cancelling when no such work exists
        // has no effect.
        WorkManager.getInstance(this).cancelUniqueWork("CONSIGNMENT_OFFLINE_WORKER")
    }

    /**
     * On going to the background, schedules at most one worker for the offline queue. Only the
     * first operation with status "OFFLINE" is looked at, and the loop stops there whether or not
     * a worker was scheduled.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.d("lifecycle - onAppBackgrounded")
        // A null or empty list skips scheduling entirely.
        val operations = consignmentOperationManager.getOperations()
        if (!operations.isNullOrEmpty()) {
            //iterate through offline queue and see if anything is there to be scheduled
            for (operation in operations) {
                if ("OFFLINE" == operation.executionStatus) {
                    //generate the offline worker for the first offline operation
                    val config = consignmentOperationManager.localAppConfigManager.config

                    // A missing config or a missing delay value both fall back to defaultValue,
                    // which is 0. For example, a null config gives delay 0, so nothing is
                    // scheduled, while a configured 300 gives a worker that starts at least 300
                    // seconds later.
                    var delay = config?.safeForLaterOfflineJobDelay ?: defaultValue.toLong()

                    Timber.d("scheduling delay %d seconds", delay)

                    // A delay of 0 means no job is scheduled; only a non-zero delay creates a
                    // worker.
                    if (delay != defaultValue.toLong()) {
                        Timber.d("Scheduling ConsigmentOffline worker")
                        // The worker waits for both the delay and a connected network; whichever
                        // is satisfied last decides when it can start.
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()

                        val consignmentOfflineWorker =
                            OneTimeWorkRequest.Builder(ConsigmentOfflineWorker::class.java)
                                .setInitialDelay(delay, TimeUnit.SECONDS).setConstraints(
                                    constraints
                                )
                                .build()

                        // KEEP leaves any pending request with this name in place instead of
                        // replacing it and restarting the delay. Because onStart cancels it, a
                        // quick return to the foreground drops the job.
                        WorkManager.getInstance(this).enqueueUniqueWork(
                            "CONSIGNMENT_OFFLINE_WORKER",
                            ExistingWorkPolicy.KEEP,
                            consignmentOfflineWorker
                        )
                    }

                    break
                }
            }


        }

    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Coil calls this through ImageLoaderFactory to build its shared loader, so every Coil request
     * uses a disk cache in the "image_cache" folder under cacheDir.
     */
    override fun newImageLoader(): ImageLoader {

        return ImageLoader.Builder(applicationContext)
            .diskCache {
                DiskCache.Builder()
                    .directory(applicationContext.cacheDir.resolve("image_cache"))
                    .build()
            }
            .build()
    }

    companion object {
        /**
         * Used in onStop both as the fallback delay and as the value that turns scheduling off, so
         * 0 seconds can never be scheduled as a real delay.
         */
        const val defaultValue = 0

        /**
         * Runs once when the PostApp class is first loaded, before onCreate, so vector drawables
         * loaded from resources work through AppCompat from the very first screen.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
