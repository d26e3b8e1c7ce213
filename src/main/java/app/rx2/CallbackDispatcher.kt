package app.rx2

import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.compose.State
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.feature.analytics.data.`AnalyticsManager$appendVisitorInfoForURL$2$callback$1`
import au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableToggleView
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableView
import au.com.zenroto.android.feature.ev.ui.HeightRequirementFragment
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController
import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListEmptyView
import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListEmptyViewModel_
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
import au.com.zenroto.android.feature.verifymobile.ui.VerifyMobileFragment
import app.futures.util.RunnableDispatcher
import app.map.MapCancellable
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.util.DataReader
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.material.search.SearchBar
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.AppData
import com.google.firebase.crashlytics.internal.common.BuildIdInfo
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
import com.google.firebase.crashlytics.internal.common.IdManager
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import crashlyticsproxy.AnalyticsProxyAdapter
import crashlytics.CrashlyticsSettingsTask
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import itemclicks.ItemClickDispatcher
import net.cachapa.expandablelayout.ExpandableLayout
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import resultcallbacks.ResultFunction
import app.ui.reducers.ScreenStateReducer
import settingsfailure.SettingsFailureListener
import app.ui.actions.SwitchFunction
import taskcallbacks.TaskResultFunction
import timber.log.Timber

private const val CALLBACK_Runnable = 0
private const val CALLBACK_ExpandableToggleLayout = 3
private const val CALLBACK_AdobeCallback = 8
private const val CALLBACK_Runnable_ON_COMPLETE = 10
private const val CALLBACK_Runnable_PLACES_SESSION_TOKEN = 12



/**
 * One adapter serves many listener interfaces. Every method casts _target, so the target must
 * match the interface the instance is registered under, or a ClassCastException follows. _dispatch
 * selects behaviour where one interface serves several targets.
 */
class CallbackDispatcher: Action, Consumer<Any?>, ExpandableLayout.OnExpansionUpdateListener, SingleOnSubscribe<Any?>,
                         ActivityResultCallback<Any?>, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
                         AdobeCallback<Any?>, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?>,
                         OnFailureListener, FlowableOnSubscribe<Any?>, CallbackToFutureAdapter.Resolver<Any?>,
                         CameraCharacteristicsProvider, OnModelBoundListener<EpoxyModel<Any?>, Any?>, ComponentFactory<Any?>,
                         EventListener.Factory
{
    private var _target: Any? = null
    private var _dispatch: Int = 0


    constructor(target: Any?, dispatch: Int) {
        _target = target
        _dispatch = dispatch
    }

//
// ActivityResultCallback
//
    override fun d(result: Any?) {
        ((_target as MutableState<*>).value as (Any?) -> Any?).invoke(result)
    }


//
// AccessibilityManagerCompat.TouchExplorationStateChangeListener
//
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (_target as SearchBar).setFocusableInTouchMode(enabled)
    }


//
// AdobeCallback
//
    override fun a(data: Any?) {
        val event = data as Event
        when (_dispatch) {
            // Dispatch 8 forwards the "mid" value and any other dispatch forwards "updatedurl"; a
            // missing key yields an empty string.
            CALLBACK_AdobeCallback -> (_target as AdobeCallback<String>).a(
                DataReader.i(event.e, "mid", ""))

            else -> (_target as `AnalyticsManager$appendVisitorInfoForURL$2$callback$1`).a(
                DataReader.i(event.e, "updatedurl", ""))
        }
    }



//
// Action
//
    override fun run() {
        // Codes 0, 1, 10 and 12 are routed explicitly; any other code marks the
        // VerifyMobileFragment listener as verified.
        when (_dispatch) {
            CALLBACK_Runnable -> {
                val s = _target as StateLiveData<Any?>
                s.stateEvents.i(StateLiveData.State.Success())
            }

            1 -> (_target as HeightRequirementFragment)
                    .dispatchManager.next()

            CALLBACK_Runnable_ON_COMPLETE -> (_target as ConsignmentHeaderFragment).completionSubject.onComplete()

            CALLBACK_Runnable_PLACES_SESSION_TOKEN -> {
                // A new session token replaces the previous one on every run.
                val token = AutocompleteSessionToken.newInstance()
                (_target as GooglePlacesAddressAutoCompleteManager).sessionToken = token
                Timber.a.b("generate new token " + token)
            }

            else -> (_target as VerifyMobileFragment).getListener().setVerified(true)
        }
    }



//
// CameraCharacteristicsProvider
//
    override fun <T> i(key: CameraCharacteristics.Key<T>): T? {
        return (_target as CameraCharacteristicsCompat).a(key)
    }



//
// OnModelBoundListener
//
    override fun j(position: Int, model: EpoxyModel<Any?>, viewHolder: Any?) {
        // Passes the target model and the bound model separately, with the bound view and its
        // position.
        LocationResultController.bindEmptyView(_target as LocationListEmptyViewModel_, model as LocationListEmptyViewModel_, viewHolder as LocationListEmptyView, position)
    }

    // Scales a dp value by the layout state's density.
    fun toPixels(dps: Float): Float {
        // For example, density 2.5 and 16 dp give 40.0 px.
        return (_target as State).k.density * dps
    }



//
// Consumer<Throwable>
//
    override fun accept(throwable: Any?) {
        (_target as VerifyDetailsFragment).let { vdf ->
            with(vdf) {
                // The click listener is cleared before the states reset, so the action button does
                // nothing until a listener is set again.
                binding.actionButton.setOnClickListener(null)
                resetAllStates()
            }
        }
    }



//
// ComponentFactory :: A generic factory interface for creating component instances from a Component container.
//
    override fun e(container: ComponentContainer): Any? {
        // Builds FirebaseCrashlytics from the container; returns null when the app's package info
        // cannot be read.
        var result: Any? = null

        val cr = _target as CrashlyticsRegistrar
        System.currentTimeMillis()
        // FirebaseApp and installations are fetched with a(), the native, analytics and
        // remote-config components with g(), and the three executors with the registrar's keys.
        val app = container.a(FirebaseApp::class.java)

        val installations =
            container.a(FirebaseInstallationsApi::class.java)
        val nativeComponentDeferred =
            container.g(CrashlyticsNativeComponent::class.java)
        val analyticsConnector = container.g(AnalyticsConnector::class.java)
        val remoteConfigInterop =
            container.g(FirebaseRemoteConfigInterop::class.java)
        val backgroundExecutor = container.e(cr.a)
        val blockingExecutor = container.e(cr.b)
        val lightweightExecutor = container.e(cr.c)

        app.a()
        val context = app.a
        val appId = context.packageName
        val workers = CrashlyticsWorkers(backgroundExecutor, blockingExecutor)
        val fileStore = FileStore(context)
        val dataCollectionArbiter = DataCollectionArbiter(app)
        val idManager = IdManager(
            context,
            appId,
            installations,
            dataCollectionArbiter
        )
        val crashlyticsNativeComponentDeferredProxy =
            CrashlyticsNativeComponentDeferredProxy(
                nativeComponentDeferred
            )
        val analyticsDeferredProxy =
            AnalyticsDeferredProxy(analyticsConnector)
        val sessionsSubscriber = CrashlyticsAppQualitySessionsSubscriber(
            dataCollectionArbiter,
            fileStore
        )

        // The sessions subscriber is registered before the core and settings are set up.
        FirebaseSessionsDependencies.d(
            sessionsSubscriber
        )
        val deferredRemoteConfigProxy =
            RemoteConfigDeferredProxy(remoteConfigInterop)
        // The same analytics proxy is passed twice, each in its own adapter.
        val core = CrashlyticsCore(
            app,
            idManager,
            crashlyticsNativeComponentDeferredProxy,
            dataCollectionArbiter,
            AnalyticsProxyAdapter(
                analyticsDeferredProxy
            ),
            AnalyticsProxyAdapter(
                analyticsDeferredProxy
            ),
            fileStore,
            sessionsSubscriber,
            deferredRemoteConfigProxy,
            workers
        )
        app.a()
        val googleAppId = app.c.b
        val mappingFileId = CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.mapping_file_id",
            "string"
        )
        // A resource id of 0 means not found; the build_id resource is the fallback, and when both
        // are 0 the value passed to AppData is null.
        val mappingId = if (mappingFileId != 0) mappingFileId else CommonUtils.d(
            context,
            "com.crashlytics.android.build_id",
            "string"
        )
        val unityVersionArg = if (mappingId != 0) {
            context.getResources().getString(mappingId)
        } else null
        val buildIdInfoList: MutableList<BuildIdInfo?> = ArrayList()
        val libraryBuildIdsId = CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_lib",
            "array"
        )
        val archBuildIdsId = CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_arch",
            "array"
        )
        val buildIdsId = CommonUtils.d(
            context,
            "com.google.firebase.crashlytics.build_ids_build_id",
            "array"
        )
        // Build id triples are only collected when all three arrays exist and have equal lengths,
        // e.g. 2, 2, 2. Otherwise the list stays empty and the formatted message is dropped.
        if (libraryBuildIdsId != 0 && archBuildIdsId != 0 && buildIdsId != 0) {
            val libraryBuildIds = context.getResources()
                .getStringArray(libraryBuildIdsId)
            val archBuildIds = context.getResources()
                .getStringArray(archBuildIdsId)
            val buildIds = context.getResources()
                .getStringArray(buildIdsId)
            if (libraryBuildIds.size == buildIds.size && archBuildIds.size == buildIds.size) {
                for (i in 0 until buildIds.size) {
                    buildIdInfoList.add(
                        BuildIdInfo(
                            libraryBuildIds.get(i),
                            archBuildIds.get(i),
                            buildIds.get(i)
                        ) as BuildIdInfo?
                    )
                }
            } else {
                String.format(
                    "Lengths did not match: %d %d %d",
                    libraryBuildIds.size,
                    archBuildIds.size,
                    buildIds.size
                )
            }
        } else {
            java.lang.String.format(
                "Could not find resources: %d %d %d",
                libraryBuildIdsId, archBuildIdsId, buildIdsId
            )
        }
        // Only reads each entry; a null entry would throw here.
        for (buildIdInfo in buildIdInfoList) {
            buildIdInfo!!.a
        }
        val finalizedDevPlatProvider = DevelopmentPlatformProvider(context)
        var versionCode = ""
        var versionName = ""
        val appData: AppData?
        try {
            val packageName = context.getPackageName()
            val installerPackageName = idManager.d()
            val packageInfo =
                context.getPackageManager().getPackageInfo(packageName, 0)
            // longVersionCode needs API 28 (P); older devices use the int versionCode. A missing
            // versionName becomes "0.0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.longVersionCode.toString()
            } else {
                versionCode =  packageInfo.versionCode.toString()
            }
            versionName =
                packageInfo.versionName ?: "0.0"
            appData = AppData(
                googleAppId,
                unityVersionArg,
                buildIdInfoList,
                installerPackageName,
                packageName,
                versionCode,
                versionName,
                finalizedDevPlatProvider
            )
        } catch (exception: PackageManager.NameNotFoundException) {
            // Without package info no Crashlytics instance is created.
            System.currentTimeMillis()
            return null
        }
        val settingsController =
            SettingsController.a(
                context,
                googleAppId,
                idManager,
                HttpRequestFactory(),
                versionCode,
                versionName,
                fileStore,
                dataCollectionArbiter
            )
        val crashlyticsCore = core
        val settingsProvider = settingsController

        // Settings failures are reported on the lightweight executor.
        settingsProvider.d(workers).addOnFailureListener(
            lightweightExecutor,
            SettingsFailureListener(2))

        // The settings task is only queued when c() accepts the app data; the instance is returned
        // either way.
        if (crashlyticsCore.c(appData, settingsProvider)) {
            crashlyticsCore.o.a.a(
                CrashlyticsSettingsTask(
                    crashlyticsCore,
                    settingsProvider,
                    0
                )
            )
        }
        result = FirebaseCrashlytics(core)
        System.currentTimeMillis();
        return result;
    }



//
// CallbackToFutureAdapter.Resolver<Object>
//
    override fun f(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (_target as Camera2CameraControlImpl).let { compId ->
            compId.c.execute(RunnableDispatcher(1, compId, completer))
        }
        // The returned string only labels the future for debugging.
        return "updateSessionConfigAsync"
    }



//
// EventListener.Factory :: Creates a new [EventListener] for a [call].
//
    override fun create(call: Call): EventListener {
        return Util.a(_target as EventListener, call)
    }



//
// ExpandableLayout.OnExpansionUpdateListener
//
    override fun g(state: Int) {
        // Dispatch 3 reacts only to state 3; any other dispatch reacts to states 0 and 3.
        when (_dispatch) {
            CALLBACK_ExpandableToggleLayout -> {
               when (state) {
                   3 -> (_target as ExpandableToggleView).onToggleListener?.invoke()
               }
            }

            else -> {
               when (state) {
                   0,
                   3 -> (_target as ExpandableView).onExpansionListener?.invoke()
               }
            }
        }
    }



//
// FlowableOnSubscribe<Object>
//
    override fun b(emitter: FlowableEmitter<Any?>) {
        (_target as LocationAutoCompleteFragment).let {
            // The listener is stored on the fragment even when it is not yet added; it is only
            // attached to the view when the fragment is added.
            it.onItemClickListener = ItemClickDispatcher(emitter, 3)

            if( it.isAdded ) {
                it.binding.autoCompleteView.setOnItemClickListener(it.onItemClickListener)
            }

            // Cancelling the subscription is handed to MapCancellable with the fragment.
            emitter.a(MapCancellable(it, 2))
        }
    }



//
// SingleOnSubscribe<Object>
//
    @Throws(Throwable::class)
    override fun c(emitter: SingleEmitter<Any?>) {
        GoogleApiClientHelper.subscribeClient(_target as GoogleApiClientHelper, emitter)
    }


//
// OnFailureListener
//
    override fun onFailure(exception: Exception) {
        (_target as SingleEmitter<ArrayList<Any?>>).onSuccess(ArrayList())
    }


//
// OnSuccessListener
//
    override fun onSuccess(result: Any?) {
        // Codes 13 and 15 share TaskResultFunction, 20 uses ResultFunction, 21 the reducer, and
        // any other code SwitchFunction.
        when (_dispatch) {
            13 -> (_target as TaskResultFunction).invoke(result)
            15 -> (_target as TaskResultFunction).invoke(result)
            20 -> (_target as ResultFunction).invoke(result)
            21 -> (_target as ScreenStateReducer).invoke(result)
            else -> (_target as SwitchFunction).invoke(result)
        }
    }



//
// SwipeRefreshLayout.OnRefreshListener
//
    override fun t() {
        (_target as TrackListViewFragment).let {
            // With no activity or no fragment tagged "LIST", the refresh does nothing.
            val frag = it.activity?.let {
                val x = it.supportFragmentManager.F("LIST")
                x as TrackListFragment?
            }

            frag?.let {
                it.view?.let {
                    // The top layer is shown before refreshList runs; a fragment without a view
                    // still refreshes.
                    val x = it.findViewById<View>(R.id.track_list_transparent_layer_top)
                    x?.setVisibility(View.VISIBLE)
                }
                frag.refreshList()
            }
        }
    }



}
