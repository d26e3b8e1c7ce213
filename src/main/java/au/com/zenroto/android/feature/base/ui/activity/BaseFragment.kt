package au.com.zenroto.android.feature.base.ui.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.ui.activity.di.FragmentModule
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.GenericErrorConsumer
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick
import toothpick.smoothie.lifecycle.LifecycleUtil

/**
 * Base Fragment implementation which provides implementation for displaying progress overlay, common injections
 * and providing a UIHandler which can be used to handle UI events in the fragment.
 */
open class BaseFragment : Fragment(), AnalyticsTrackable, AnalyticsTrackCallback, UIErrorHandlerProvider,
    ActivityErrorHandler {

    @Inject lateinit var genericErrorConsumer: GenericErrorConsumer<Throwable>
    @Inject lateinit var apiPrefs: ApiPrefs
    @Inject lateinit var screenLogicPrefs: ScreenLogicPrefs
    @Inject lateinit var navigationHelper: INavigationHelper
    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var permissionHelper: APPermissionHelper
    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var uiHandler: UIHandler

    var analyticsTrackCallback: AnalyticsTrackCallback? = null
    private var permissonListener: APPermissionHelper.RequestAppPermissionListener? = null
    lateinit var permissions: Array<String>
    var sourceTrack: String? = null


    /**
     * Overridden in sub class to attach views.
     */
    open fun bindViews() {

    }

    /**
     * Overridden in sub class to read arguments.
     */
    open fun bindExtras() {
        // Stays null when there are no arguments or no KEY_SOURCE_TRACK entry.
        sourceTrack = arguments?.getString(KEY_SOURCE_TRACK)
    }

    /**
     * Needs a BaseActivity host. The plain cast throws if the host is another activity or the
     * fragment is detached.
     */
    fun hideKeyboard(view: View? = activity?.currentFocus) {
        (activity as BaseActivity).hideKeyboard(view)
    }

    fun showKeyboard(view: View?) {
        (activity as BaseActivity).showKeyboard(view)
    }

    val appScope: String
        get() = APP_SCOPE

    /**
     * Sub classes can override this. Opens the fragment's scope below the app scope (and the flow
     * scope when the host activity is a [FlowScope]) and installs the [FragmentModule].
     *
     * @return the scope.
     */
    open val scope: Scope
        get() {
            // The chain runs rootscope, appscope, the flow's scope annotation when the host is a
            // FlowScope, the activity, then this fragment instance. Because the instance is the
            // last scope name, each fragment gets its own child scope.
            val fragmentScope: Scope
            fragmentScope = if (activity is FlowScope) {
                Toothpick.openScopes(
                    "rootscope",
                    appScope,
                    (activity as FlowScope?)?.getScopeAnnotation<Annotation>(),
                    activity,
                    this
                )
            } else {
                Toothpick.openScopes("rootscope", appScope, activity, this)
            }
            // Binds this fragment through FragmentModule so anything injected in this scope can
            // receive it.
            fragmentScope.installModules(FragmentModule(this))
            return fragmentScope
        }

    /**
     * lifecycle
     */
    override fun onAttach(context: Context) {
        // The scope getter uses the host activity as a scope name, so it has to run after
        // super.onAttach, once the fragment has its activity.
        super.onAttach(context)
        // inject dependencies; the scope is closed when the fragment is destroyed
        val scope: Scope = scope
        // Registered before injection so the scope is closed when this fragment is destroyed, even
        // if injection fails.
        LifecycleUtil.closeOnDestroy(this, scope)
        // Injecting here means the @Inject fields are ready by onCreate, where trackState already
        // uses analyticsManager.
        Toothpick.inject(this, scope)
    }

    override

    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before trackState, which reads the sourceTrack set from the arguments.
        bindExtras()

        trackState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }


    fun requestAppPermission(
        permissions: Array<String>,
        requestCode: Int,
        listener: APPermissionHelper.RequestAppPermissionListener?
    ) {
        // Kept so onRequestPermissionsResult can check the result against what was asked for, by
        // position.
        this.permissions = permissions
        this.permissonListener = listener
        // Results arrive in onRequestPermissionsResult below, with the same requestCode.
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are dropped when no listener was given.
        if (permissonListener != null) {
            var hasAllPermsission = false
            // An empty grantResults array counts as failure, so the request is reported as failed.
            if (grantResults.isNotEmpty()) {
                hasAllPermsission = true
                // Every result must be granted and match the requested permission at the same
                // index. For example, a request for [CAMERA, LOCATION] answered with [GRANTED,
                // DENIED] fails as a whole.
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    hasAllPermsission = hasAllPermsission &&
                        this.permissions[i] == permission && grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
            }
            if (hasAllPermsission) {
                permissonListener!!.onPermissionSuccess(requestCode)
            } else {
                permissonListener!!.onPermissionFailed(requestCode)
            }
        }
    }

    fun hasAppPermission(
        context: Context?,
        permissions: Array<String>
    ): Boolean {
        for (permission in permissions) {
            if (context != null &&
                permissionHelper.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Utility method to show a progress dialog.
     */
    fun showProgressOverlay() {
        (activity as? BaseActivity)?.apply {
            ProgressOverlayView.attachToActivity(overlayView)
        }
    }
    fun showProgressOverlay(visible: Boolean) {
        if (visible) {
            showProgressOverlay()
        } else {
            dismissProgressOverlay()
        }
    }

    /**
     * Utility method to dismiss a progress dialog.
     */
    fun dismissProgressOverlay() {
        (activity as? BaseActivity)?.removeOverlay()
    }


    /**
     * Helpers
     */
    /**
     * Sets the progressBarContainer with the progress bar that covers the whole host activity.
     *
     * @param topProgressView the progressBarContainer to set
     */
    fun setProgressBarContainer(topProgressView: TopProgressView) {
        // Stores the view on the activity, where showTopProgressBar and dismissTopProgressBar read
        // it.
        val activity = activity as? BaseActivity
        if (activity != null) {
            activity.topProgressView = topProgressView
        } else {
            Timber.w("setProgressBarContainer should be called only when $this is attached to BaseActivity")
        }
    }

    /**
     * Shows the corresponding progress bar which is set by setProgressBarContainer
     *
     * @see .dismissTopProgressBar
     */
    fun showTopProgressBar() {
        val activity = activity as? BaseActivity
        if (activity != null) {
            activity.showTopProgress()
        } else {
            Timber.w("showTopProgressBar should be called only when $this is attached to BaseActivity")
        }
    }

    /**
     * Hides the corresponding progress bar which is set by setProgressBarContainer
     *
     * @see .showTopProgressBar
     */
    fun dismissTopProgressBar() {
        val activity = activity as? BaseActivity
        if (activity != null) {
            activity.topProgressView.dismiss()
        } else {
            Timber.w("dismissTopProgress should be called only when $this is attached to BaseActivity")
        }
    }

    /**
     * Handles errors in fragments by passing them on to the host activity when it is an [ActivityErrorHandler].
     *
     * @param launchAppFeedback Passed on to the activity's handler.
     * @param throwable Throwable cause.
     */
    override fun handleUnrecoverableError(launchAppFeedback: Boolean, throwable: Throwable?) {
        (activity as? ActivityErrorHandler)?.handleUnrecoverableError(launchAppFeedback,throwable)
    }

    /**
     * Lifecycle disposing helpers
     */
    /**
     * Offers an [AutoDisposeConverter] to bind the [Observable] to parent fragment's lifecycle.
     *
     * @param event the [Lifecycle.Event] to stop at
     * @return an [AutoDisposeConverter] that will dispose the [Observable] during the parent fragment's lifecycler
     */
    fun <T : Any> autoDisposable(event: Lifecycle.Event?): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                lifecycle,
                event
            )
        )
    }

    /**
     * Offers an [AutoDisposeConverter] to bind the [Observable] to parent fragment's DESTROY lifecycle.
     *
     * @return an [AutoDisposeConverter] that will dispose the [Observable] if the parent fragment is destroyed
     */
    fun <T : Any> autoDisposable(): AutoDisposeConverter<T> {
        // Disposes when the fragment is destroyed, not when its view is.
        return autoDisposable<T>(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Offers an [AutoDisposeConverter] to bind the [Observable] to parent fragment's lifecycle,
     * disposing at the event corresponding to the one it was subscribed in.
     *
     * @return an [AutoDisposeConverter] that will dispose the [Observable] during the parent fragment's lifecycler
     */
    fun <T : Any> autoDisposableDefault(): AutoDisposeConverter<T> {
        // With no event given, disposal happens at the lifecycle event that pairs with the one
        // current at subscribe time.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
    }

    /**
     * Rx transformers
     */
    /**
     * RxJava options for transformers that uses the custom OmniTransformer.
     * @return OmniTransformerOptions.
     *
     * @see OmniTransformer
     */
    fun <T : Any> defaultOptions(): OmniTransformer<T> {
        return defaultOptions(true)
    }

    /**
     * RxJava defaultOptions for transformers that uses the custom OmniTransformer.
     * @param showOverlay Shows progress overlay if true.
     * @return OmniTransformerOptions.
     *
     * @see OmniTransformer
     */
    fun <T : Any> defaultOptions(showOverlay: Boolean): OmniTransformer<T> {
        return object : OmniTransformer<T>(showOverlay) {
            override fun onStart() {
                showProgressOverlay(showOverlay)
            }

            override fun onEnd() {
                dismissProgressOverlay()
            }
        }
    }

    /**
     * A default `fun` for handling on-subscribe/on-terminate of an [Observable] for the scope of a [Fragment]
     * This will present the given progress spinner, and hide it once the task is complete (or errors).
     * @return OmniTransformerOptions.
     * @see OmniTransformer
     */
    fun <T : Any> topProgressBar(): OmniTransformer<T> {
        return object : OmniTransformer<T>(true) {
            override fun onStart() {
                showTopProgressBar()
            }

            override fun onEnd() {
                dismissTopProgressBar()
            }
        }
    }

    /**
     * Tints the toolbar and status bar through the host activity.
     *
     * @param color the color that is used for tinting the status bar and toolbar.
     * @param toolbar the toolbar for tinting
     */
    fun tintToolbarAndStatusBar(
        color: Int,
        toolbar: Toolbar,
        appBarLayout: AppBarLayout
    ) {
        (activity as BaseActivity).applyToolbarTheme(color, toolbar, appBarLayout)
    }
    /**
     * For Analytics
     */
    // Override getAnalyticsTrackRes to track users current place
    // in your fragment
    override val analyticsTrackRes: Int
        get() = -1

    /**
     * -1 means "no resource". The activity's value is used only when it implements
     * AnalyticsTrackable.
     */
    open val activityAnalyticsTrackRes: Int
        get() = if (activity is AnalyticsTrackable) (activity as AnalyticsTrackable).analyticsTrackRes else -1

    open val integratedTrackRes: IntArray
        get() {
            // For example, with an activity value A and a fragment value F this gives [A, F]. With
            // no activity value it gives [F] alone, which is [-1] when neither side overrides.
            return if (activityAnalyticsTrackRes != -1) intArrayOf(
                activityAnalyticsTrackRes,
                analyticsTrackRes
            ) else intArrayOf(
                analyticsTrackRes
            )
        }

    open fun trackState() {
        // Tracks the screen under sourceTrack, with the activity's resource first and the
        // fragment's second.
        analyticsManager.trackNamedState(sourceTrack, *integratedTrackRes)
    }

    override fun trackState(vararg stateResId: Int) {
        // With no callback, the state name is built from integratedTrackRes and stateResId is
        // tracked under it.
        if (analyticsTrackCallback == null) {
            analyticsManager.trackNamedState(
                AnalyticsUtil.buildStateFromResIds(
                    context,
                    *integratedTrackRes
                ), *stateResId
            )
        } else {
            // With a callback set, tracking goes only to the callback, and this fragment adds no
            // prefix.
            analyticsTrackCallback!!.trackState(*stateResId)
        }
    }

    override fun trackAction(vararg actionResId: Int) {
        if (analyticsTrackCallback == null) {
            analyticsManager.trackNamedAction(
                AnalyticsUtil.buildStateFromResIds(
                    context,
                    *integratedTrackRes
                ), *actionResId
            )
        } else {
            // Same routing as trackState: the callback, when set, receives the action ids alone.
            analyticsTrackCallback!!.trackAction(*actionResId)
        }
    }

    companion object {
        /**
         * Argument key that bindExtras reads into sourceTrack.
         */
        protected const val KEY_SOURCE_TRACK = "sourceTrack"
        const val APP_SCOPE = "appscope"
    }
}
