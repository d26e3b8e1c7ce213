// Members of app.rx2.CallbackDispatcher kept out of the build: the compiled bodies of library
// lambdas (CameraX camera characteristics and session config, Crashlytics' component factory,
// OkHttp's event listener factory, ConstraintLayout compose's density helper) and app lambdas
// whose live copies are written inline where they are used (GoogleApiClientHelper.createEmitter,
// LocationResultController's empty-view onBind, ExpandableView's and ExpandableToggleView's
// expansion listeners, the OnSuccessListener branches whose targets exist nowhere). Nothing in the
// app registers a CallbackDispatcher for these interfaces. The imports they need:
// import android.content.pm.PackageManager
// import android.hardware.camera2.CameraCharacteristics
// import android.os.Build
// import android.view.View
// import androidx.activity.result.ActivityResultCallback
// import androidx.camera.camera2.internal.Camera2CameraControlImpl
// import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
// import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
// import androidx.compose.runtime.MutableState
// import androidx.concurrent.futures.CallbackToFutureAdapter
// import androidx.constraintlayout.compose.State
// import androidx.core.view.accessibility.AccessibilityManagerCompat
// import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
// import au.com.zenroto.android.feature.analytics.data.`AnalyticsManager$appendVisitorInfoForURL$2$callback$1`
// import au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper
// import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
// import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableToggleView
// import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableView
// import au.com.zenroto.android.feature.ev.ui.HeightRequirementFragment
// import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
// import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
// import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment
// import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController
// import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListEmptyView
// import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListEmptyViewModel_
// import au.com.zenroto.android.feature.track.R
// import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
// import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
// import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
// import au.com.zenroto.android.feature.verifymobile.ui.VerifyMobileFragment
// import app.futures.util.RunnableDispatcher
// import app.map.MapCancellable
// import com.adobe.marketing.mobile.AdobeCallback
// import com.adobe.marketing.mobile.Event
// import com.adobe.marketing.mobile.util.DataReader
// import com.airbnb.epoxy.EpoxyModel
// import com.airbnb.epoxy.OnModelBoundListener
// import com.google.android.gms.tasks.OnFailureListener
// import com.google.android.gms.tasks.OnSuccessListener
// import com.google.android.libraries.places.api.model.AutocompleteSessionToken
// import com.google.android.material.search.SearchBar
// import com.google.firebase.FirebaseApp
// import com.google.firebase.analytics.connector.AnalyticsConnector
// import com.google.firebase.components.ComponentContainer
// import com.google.firebase.components.ComponentFactory
// import com.google.firebase.crashlytics.AnalyticsDeferredProxy
// import com.google.firebase.crashlytics.CrashlyticsRegistrar
// import com.google.firebase.crashlytics.FirebaseCrashlytics
// import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
// import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
// import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
// import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
// import com.google.firebase.crashlytics.internal.common.AppData
// import com.google.firebase.crashlytics.internal.common.BuildIdInfo
// import com.google.firebase.crashlytics.internal.common.CommonUtils
// import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
// import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
// import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
// import com.google.firebase.crashlytics.internal.common.IdManager
// import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
// import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
// import com.google.firebase.crashlytics.internal.persistence.FileStore
// import com.google.firebase.crashlytics.internal.settings.SettingsController
// import com.google.firebase.installations.FirebaseInstallationsApi
// import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
// import com.google.firebase.sessions.api.FirebaseSessionsDependencies
// import crashlyticsproxy.AnalyticsProxyAdapter
// import crashlytics.CrashlyticsSettingsTask
// import io.reactivex.rxjava3.core.FlowableEmitter
// import io.reactivex.rxjava3.core.FlowableOnSubscribe
// import io.reactivex.rxjava3.core.SingleEmitter
// import io.reactivex.rxjava3.core.SingleOnSubscribe
// import io.reactivex.rxjava3.functions.Action
// import io.reactivex.rxjava3.functions.Consumer
// import itemclicks.ItemClickDispatcher
// import net.cachapa.expandablelayout.ExpandableLayout
// import okhttp3.Call
// import okhttp3.EventListener
// import okhttp3.internal.Util
// import resultcallbacks.ResultFunction
// import app.ui.reducers.ScreenStateReducer
// import settingsfailure.SettingsFailureListener
// import app.ui.actions.SwitchFunction
// import taskcallbacks.TaskResultFunction
// import timber.log.Timber

//
// CameraCharacteristicsProvider
//
    override fun <T> i(key: CameraCharacteristics.Key<T>): T? {
        // Forwards the key unchanged to a() of the CameraCharacteristicsCompat held in _target and
        // returns that result as is. Any other kind of _target makes the cast throw
        // ClassCastException.
        return (_target as CameraCharacteristicsCompat).a(key)
    }



    // Scales a dp value by the layout state's density.
    fun toPixels(dps: Float): Float {
        // For example, density 2.5 and 16 dp give 40.0 px.
        return (_target as State).k.density * dps
    }



//
// ComponentFactory :: A generic factory interface for creating component instances from a Component container.
//
    override fun e(container: ComponentContainer): Any? {
        // Builds FirebaseCrashlytics from the container; returns null when the app's package info
        // cannot be read.
        var result: Any? = null

        // _target must be a CrashlyticsRegistrar; any other type makes this cast throw before
        // anything is read from the container or built.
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
        // Only backgroundExecutor and blockingExecutor go into CrashlyticsWorkers;
        // lightweightExecutor is held back until it runs the settings failure listener.
        val backgroundExecutor = container.e(cr.a)
        val blockingExecutor = container.e(cr.b)
        val lightweightExecutor = container.e(cr.c)

        app.a()
        val context = app.a
        // The package name serves as appId for IdManager; inside the try, the same context
        // supplies the package name again for AppData and getPackageInfo.
        val appId = context.packageName
        val workers = CrashlyticsWorkers(backgroundExecutor, blockingExecutor)
        // fileStore and dataCollectionArbiter are each created once, and the same instances go to
        // the sessions subscriber, CrashlyticsCore and SettingsController; the arbiter also goes
        // to IdManager.
        val fileStore = FileStore(context)
        val dataCollectionArbiter = DataCollectionArbiter(app)
        val idManager = IdManager(
            context,
            appId,
            installations,
            dataCollectionArbiter
        )
        // The three components fetched with g() are never used directly: each is wrapped in its
        // own proxy, and only the proxies reach CrashlyticsCore.
        val crashlyticsNativeComponentDeferredProxy =
            CrashlyticsNativeComponentDeferredProxy(
                nativeComponentDeferred
            )
        val analyticsDeferredProxy =
            AnalyticsDeferredProxy(analyticsConnector)
        // Built from the same arbiter and file store that CrashlyticsCore receives; this one
        // instance is both registered with FirebaseSessionsDependencies and passed to the core.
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
        // googleAppId is read once and used twice: as the first AppData argument and as the id
        // given to the settings controller.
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
        // Example: when both the mapping_file_id and build_id resources exist, mapping_file_id
        // wins because it is tried first, so unityVersionArg holds its text. Only a non-zero id is
        // ever passed to getString.
        val unityVersionArg = if (mappingId != 0) {
            context.getResources().getString(mappingId)
        } else null
        // Typed with nullable elements, but the loop below only adds newly constructed BuildIdInfo
        // objects, so every entry is non-null when the list reaches AppData.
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
            // The three arrays are read as parallel lists: index i of the library, arch and build
            // id arrays together form the i-th BuildIdInfo, in the resources' order.
            val libraryBuildIds = context.getResources()
                .getStringArray(libraryBuildIdsId)
            val archBuildIds = context.getResources()
                .getStringArray(archBuildIdsId)
            val buildIds = context.getResources()
                .getStringArray(buildIdsId)
            // A single mismatch, such as sizes 3, 2, 3, skips every entry rather than pairing the
            // arrays up to their common length.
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
        // Needs only the context and is built before the try, so it is ready for AppData on the
        // success path.
        val finalizedDevPlatProvider = DevelopmentPlatformProvider(context)
        // versionCode and versionName are declared outside the try because SettingsController
        // reads them after it; they keep their empty starting values only on a path that has
        // already returned null.
        var versionCode = ""
        var versionName = ""
        // A val assigned only inside the try; because the catch returns, appData is definitely set
        // once execution reaches the settings code.
        val appData: AppData?
        try {
            val packageName = context.getPackageName()
            val installerPackageName = idManager.d()
            // Flags of 0 ask for basic package info. The catch handles only NameNotFoundException,
            // so any other exception thrown inside the try propagates out of e.
            val packageInfo =
                context.getPackageManager().getPackageInfo(packageName, 0)
            // longVersionCode needs API 28 (P); older devices use the int versionCode. A missing
            // versionName becomes "0.0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Example: a longVersionCode of 1050 becomes the string "1050", which is later
                // also passed to the settings controller.
                versionCode = packageInfo.longVersionCode.toString()
            } else {
                versionCode =  packageInfo.versionCode.toString()
            }
            versionName =
                packageInfo.versionName ?: "0.0"
            // buildIdInfoList may be empty and unityVersionArg may be null here; both are passed
            // as they are.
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
        // The controller gets the same googleAppId, idManager, versions, fileStore and
        // dataCollectionArbiter as AppData and the core; only its HttpRequestFactory is created
        // just for this call.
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
        // crashlyticsCore is the same object as core, so the settings task below and the returned
        // FirebaseCrashlytics share one CrashlyticsCore.
        val crashlyticsCore = core
        // settingsProvider is the same object as settingsController; its failure listener runs
        // SettingsFailureListener(2) on lightweightExecutor, not on the workers passed to d.
        val settingsProvider = settingsController

        // Settings failures are reported on the lightweight executor.
        settingsProvider.d(workers).addOnFailureListener(
            lightweightExecutor,
            SettingsFailureListener(2))

        // The settings task is only queued when c() accepts the app data; the instance is returned
        // either way.
        if (crashlyticsCore.c(appData, settingsProvider)) {
            // The task receives the core, the settings provider and 0, and is handed to
            // crashlyticsCore.o.a.a; when c() returns false, the task is never created.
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
        // No listener is created here: every call gets whatever Util.a returns for the one
        // EventListener held in _target and that call.
        return Util.a(_target as EventListener, call)
    }



//
// SingleOnSubscribe<Object>
//
    @Throws(Throwable::class)
    override fun c(emitter: SingleEmitter<Any?>) {
        // All emission is left to GoogleApiClientHelper.subscribeClient, which gets the helper
        // held in _target and this emitter. Nothing is caught here, so anything that call throws
        // propagates, as @Throws declares to Java callers.
        GoogleApiClientHelper.subscribeClient(_target as GoogleApiClientHelper, emitter)
    }


//
// OnSuccessListener
//
    override fun onSuccess(result: Any?) {
        // Codes 13 and 15 share TaskResultFunction, 20 uses ResultFunction, 21 the reducer, and
        // any other code SwitchFunction.
        when (_dispatch) {
            // Every branch discards the function's return value. The target type must match the
            // code, or the cast throws ClassCastException, for example code 20 with a
            // TaskResultFunction target.
            13 -> (_target as TaskResultFunction).invoke(result)
            15 -> (_target as TaskResultFunction).invoke(result)
            20 -> (_target as ResultFunction).invoke(result)
            // For code 21, _target must be a ScreenStateReducer, and its invoke gets the raw
            // result unchanged.
            21 -> (_target as ScreenStateReducer).invoke(result)
            else -> (_target as SwitchFunction).invoke(result)
        }
    }



//
// OnModelBoundListener
//
    override fun j(position: Int, model: EpoxyModel<Any?>, viewHolder: Any?) {
        // Passes the target model and the bound model separately, with the bound view and its
        // position.
        LocationResultController.bindEmptyView(_target as LocationListEmptyViewModel_, model as LocationListEmptyViewModel_, viewHolder as LocationListEmptyView, position)
    }

//
// ExpandableLayout.OnExpansionUpdateListener
//
    override fun g(state: Int) {
        // Dispatch 3 reacts only to state 3; any other dispatch reacts to states 0 and 3.
        when (_dispatch) {
            // Only CALLBACK_ExpandableToggleLayout treats _target as an ExpandableToggleView;
            // every other _dispatch value casts it to ExpandableView, so a mismatched pair throws
            // once a matching state arrives.
            CALLBACK_ExpandableToggleLayout -> {
               when (state) {
                   // A null onToggleListener turns the update into a no-op through the safe call.
                   3 -> (_target as ExpandableToggleView).onToggleListener?.invoke()
               }
            }

            else -> {
               when (state) {
                   // Example: state 0 or 3 runs onExpansionListener once; state 1 or 2 leaves it
                   // untouched.
                   0,
                   3 -> (_target as ExpandableView).onExpansionListener?.invoke()
               }
            }
        }
    }





// Branches of app.futures.util.RunnableDispatcher.run kept out of the build for the same reason:
// CameraX, Firebase and AppCompat internals (camera control session updates, session config
// errors, image readers, take-picture requests, font callbacks and the surface processors), run
// only by those libraries' own copies. The imports they need:
// import android.graphics.SurfaceTexture
// import android.graphics.Typeface
// import android.view.Surface
// import androidx.camera.camera2.internal.Camera2CameraControlImpl
// import androidx.camera.core.ImageProxy
// import androidx.camera.core.MetadataImageReader
// import androidx.camera.core.Preview
// import androidx.camera.core.SafeCloseImageReaderProxy
// import androidx.camera.core.SurfaceOutput
// import androidx.camera.core.SurfaceRequest
// import androidx.camera.core.imagecapture.RequestWithCallback
// import androidx.camera.core.imagecapture.TakePictureManager
// import androidx.camera.core.imagecapture.TakePictureRequest
// import androidx.camera.core.impl.ImageReaderProxy
// import androidx.camera.core.impl.SessionConfig
// import androidx.camera.core.impl.utils.executor.CameraXExecutors
// import androidx.camera.core.impl.utils.futures.Futures
// import androidx.camera.core.processing.DefaultSurfaceProcessor
// import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
// import androidx.camera.core.processing.util.GLUtils
// import androidx.concurrent.futures.CallbackToFutureAdapter
// import androidx.core.content.res.ResourcesCompat
// import sdk.helper.ControlFutureResolver
// import app.feature.collection.DispatchingListener
// import camera.surface2.SurfaceReleaseConsumer
// import app.camera.screenflash.SurfaceOutputCloser
// import app.camera2.SurfaceReleaser
// import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity
// import com.google.common.util.concurrent.ListenableFuture
// import com.google.firebase.events.Event
// import com.google.firebase.events.EventHandler
// import java.util.Objects

            1 -> {
                // f builds RunnableDispatcher(1, control, completer) and passes it to
                // compId.c.execute; this branch likewise treats target as a
                // Camera2CameraControlImpl and argument as a completer.
                val control = target as Camera2CameraControlImpl
                // control.u() is called once, and its result goes to ControlFutureResolver, so the
                // future built on the next line is tied to that one value.
                val sessionUpdateId = control.u()
                // The completer received by f is not completed directly; it is handed to Futures.i
                // together with true, the new future and CameraXExecutors.a().
                Futures.i(
                    true,
                    CallbackToFutureAdapter.getFuture(ControlFutureResolver(control, sessionUpdateId)),
                    argument as CallbackToFutureAdapter.Completer<Any?>,
                    CameraXExecutors.a()
                )
            }

            /**
             * argument must be a SessionConfig and target the ErrorListener; the listener's a()
             * receives argument as its only input.
             */
            2 -> (target as SessionConfig.ErrorListener).a(argument as SessionConfig)

            // argument may be null, in which case only target is handled.
            5 -> {
                (target as SafeCloseImageReaderProxy).c()
                (argument as SafeCloseImageReaderProxy?)?.c()
            }

            /**
             * target must be the TakePictureManager and argument a RequestWithCallback; the value
             * returned by e.remove is not used.
             */
            8 -> (target as TakePictureManager).e.remove(argument as RequestWithCallback)

            9 -> {
                (target as TakePictureRequest).d()
                Objects.requireNonNull<Any?>(null)
                Objects.requireNonNull(argument as ImageProxy?)
            }

            /**
             * A null argument fails the non-null Typeface cast with an exception before the
             * callback is reached.
             */
            11 -> (target as ResourcesCompat.FontCallback).c(argument as Typeface)

            // Registers a new output surface with the renderer
            12 -> {
                val processor = target as DefaultSurfaceProcessor
                val executor = processor.c
                val output = argument as SurfaceOutput
                // The surface is registered with the renderer and stored in h under its output, so
                // each output maps to exactly one surface.
                val surface = output.getSurface(executor, SurfaceOutputCloser(1, processor, output))
                // processor.a.g receives the surface before it is stored in h, so h never holds a
                // surface that was not first passed to it.
                processor.a.g(surface)
                processor.h.put(output, surface)
            }

            // Creates an input surface backed by the renderer's texture
            13 -> {
                val processor = target as DefaultSurfaceProcessor
                // processor.i goes up by one on every call, before the GLUtils calls, so it is
                // raised even if a later step throws.
                processor.i++
                val renderer = processor.a
                // GLUtils.d and GLUtils.c run on renderer fields before the SurfaceTexture is
                // created, in the same order for every request.
                GLUtils.d(renderer.a, true)
                GLUtils.c(renderer.c)
                // Each request gets its own SurfaceTexture built on renderer.m and its own Surface
                // wrapping it.
                val texture = SurfaceTexture(renderer.m)
                val request = argument as SurfaceRequest
                // The texture buffer takes the request's width and height.
                texture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(texture)
                val executor = processor.c
                // The DispatchingListener is attached to the request with the processor's executor
                // before provideSurface, so it is in place when the surface is handed over.
                request.b(executor, DispatchingListener(15, processor, request))
                // SurfaceReleaser gets the processor, request, texture and surface: every object
                // this branch created or was given.
                request.provideSurface(surface, executor, SurfaceReleaser(processor, request, texture, surface))
                // The frame listener is attached only after provideSurface has handed the surface
                // over.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }

            // Creates the primary or secondary input surface of the dual processor
            14 -> {
                val processor = target as DualSurfaceProcessor
                // processor.e goes up by one on every call, as processor.i does in the
                // DefaultSurfaceProcessor branch.
                processor.e++
                val request = argument as SurfaceRequest
                val renderer = processor.a
                GLUtils.d(renderer.a, true)
                GLUtils.c(renderer.c)
                val isPrimary = request.e
                // The request's e flag chooses the renderer texture: n when it is set, o
                // otherwise.
                val textureName = if (isPrimary) renderer.n else renderer.o
                val texture = SurfaceTexture(textureName)
                val size = request.b
                // Example: a size of 1920 by 1080 gives the texture a 1920 by 1080 default buffer.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                // Unlike the DefaultSurfaceProcessor branch, nothing is attached to the request
                // first, and SurfaceReleaseConsumer gets the processor, texture and surface but
                // not the request.
                request.provideSurface(surface, processor.c, SurfaceReleaseConsumer(processor, texture, surface))
                // The texture is stored in i or j depending on the flag. Only the secondary
                // texture gets its own frame listener.
                if (isPrimary) {
                    // A later request with the same flag overwrites the texture kept in i or j.
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }

            else -> {
                // Every other type value, including unknown ones, adds an output to a
                // DualSurfaceProcessor, mirroring type 12 but with closer code 2.
                val processor = target as DualSurfaceProcessor
                val executor = processor.c
                val output = argument as SurfaceOutput
                // The closer gets code 2, this processor and the output; as in branch 12,
                // processor.a.g receives the surface before h stores it under output.
                val surface = output.getSurface(executor, SurfaceOutputCloser(2, processor, output))
                processor.a.g(surface)
                processor.h.put(output, surface)
            }

