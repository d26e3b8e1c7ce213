/*
 * Base fragment that ties dependency injection, analytics tracking, runtime permission requests
 * and progress and keyboard helpers to the fragment lifecycle. In onAttach it opens a Toothpick
 * scope chain ending at this fragment, ties it to the fragment's destruction and fills the @Inject
 * fields. onCreate then reads the source track argument and tracks the page, which needs those
 * fields injected first. Tracking goes to the injected analytics manager unless
 * analyticsTrackCallback is set, which then receives it. A permission request stores its
 * permission array and listener, which the result callback checks against. Progress, keyboard and
 * toolbar helpers forward to the hosting BaseActivity.
 */
package au.com.zenroto.android.feature.base.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.GenericErrorConsumer
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper.RequestAppPermissionListener
import au.com.zenroto.android.feature.base.activity.injection.FragmentModule
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.view.ProgressOverlayView
import au.com.zenroto.android.feature.base.view.TopProgressView

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick
import toothpick.smoothie.lifecycle.LifecycleUtil

open class BaseFragment : Fragment(), AnalyticsTrackable, AnalyticsTrackCallback, UIErrorHandlerProvider,
    ActivityErrorHandler {

    /**
     * The injected fields are filled in onAttach, so reading any of them before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var genericErrorConsumer: GenericErrorConsumer<Throwable>

    @Inject
    lateinit var permissionHelper: APPermissionHelper

    @Inject
    lateinit var uiHandler: UIHandler

    /**
     * Set by requestAppPermission and compared index by index with the permissions in the result;
     * it is unset until the first request.
     */
    lateinit var permissions: Array<String>
    /**
     * Listener for the latest request only; a new request replaces it, and results are ignored
     * while it is null.
     */
    private var permissonListener: RequestAppPermissionListener? = null

    /**
     * When non-null, trackState(vararg) and trackAction hand their ids to this callback instead of
     * the analytics manager.
     */
    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    /**
     * -1 means the fragment has no page resource of its own.
     */
    override val analyticsTrackRes: Int
        get() = -1
    /**
     * Also -1 while detached, because a null activity is not AnalyticsTrackable.
     */
    open val activityAnalyticsTrackRes: Int
        get() = if (activity is AnalyticsTrackable) (activity as AnalyticsTrackable).analyticsTrackRes else -1
    /**
     * Activity 10 and fragment 20 give [10, 20]; activity -1 gives [20]. The fragment's own value
     * is kept even when it is -1.
     */
    open val integratedTrackRes: IntArray
        get() = if (activityAnalyticsTrackRes != -1) intArrayOf(
            activityAnalyticsTrackRes,
            analyticsTrackRes
        ) else intArrayOf(analyticsTrackRes)

    var sourceTrack: String? = null

    /**
     * Null when there are no arguments or no "sourceTrack" key; runs in onCreate before trackState
     * so the page call sees it.
     */
    open fun bindExtras() {
        sourceTrack = arguments?.getString("sourceTrack")
    }

    /**
     * Hook for subclasses, run from onViewCreated after the view exists.
     */
    open fun bindViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads scope once, so the chain is opened and the module installed a single time per
        // attach.
        val fragmentScope = scope
        // Closes the fragment scope when the fragment is destroyed, so its bindings do not outlive
        // it.
        LifecycleUtil.closeOnDestroy(this, fragmentScope)
        Toothpick.inject(this, fragmentScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be bound before trackState, which sends sourceTrack.
        bindExtras()
        trackState()
    }

    /**
     * Opens the chain "rootscope", then "appscope", then the optional flow annotation, then the
     * activity, then this fragment, each a child of the one before, and installs FragmentModule on
     * the innermost scope.
     */
    open val scope: Scope
        get() {
            // A FlowScope activity puts its scope annotation between the app scope and the
            // activity scope.
            val scope: Scope = if (this.activity is FlowScope) {
                Toothpick.openScopes(
                    "rootscope",
                    appScope,
                    (this.activity as FlowScope?)?.getScopeAnnotation(),
                    this.activity,
                    this
                )
            } else {
                Toothpick.openScopes(
                    "rootscope",
                    appScope,
                    this.activity,
                    this
                )
            }
            scope.installModules(FragmentModule(this))
            return scope
        }

    val appScope: String
        get() = "appscope"

    /**
     * Builds one track string from integratedTrackRes through AnalyticsUtil and sends it with the
     * given state ids.
     */
    override fun trackState(vararg stateResId: Int) {
        if (analyticsTrackCallback == null) {
            analyticsManager.trackPage(AnalyticsUtil.getTrackString(context, *integratedTrackRes), *stateResId)
        } else analyticsTrackCallback?.trackState(*stateResId)
    }

    override fun trackAction(vararg actionResId: Int) {
        if (analyticsTrackCallback == null) {
            analyticsManager.trackActionPage(AnalyticsUtil.getTrackString(context, *integratedTrackRes), *actionResId)
        } else analyticsTrackCallback?.trackAction(*actionResId)
    }

    /**
     * Unlike the vararg form, sends sourceTrack and the raw resource ids rather than a composed
     * string, and never uses analyticsTrackCallback.
     */
    open fun trackState() {
        analyticsManager.trackPage(sourceTrack, *integratedTrackRes)
    }

    /**
     * Dropped silently when the host activity is not an ActivityErrorHandler or the fragment is
     * detached.
     */
    override fun handleUnrecoverableError(launchAppFeedback: Boolean, throwable: Throwable?) {
        (activity as? ActivityErrorHandler)?.handleUnrecoverableError(launchAppFeedback, throwable)
    }

    /**
     * Returns true for an empty array, and also for a null context, because the check is skipped
     * for every permission.
     */
    fun hasAppPermission(context: Context?, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (context != null && permissionHelper.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    fun requestAppPermission(
        permissions: Array<String>,
        requestCode: Int,
        listener: RequestAppPermissionListener?
    ) {
        // Kept so onRequestPermissionsResult can match the returned permissions against what was
        // asked for.
        this.permissions = permissions
        permissonListener = listener
        requestPermissions(permissions, requestCode)
    }

    /**
     * Success needs every returned permission to equal the stored one at the same index and be
     * granted. For example, stored [A, B] with results granted, denied stops at B and reports
     * failure. Empty grantResults, as after an interrupted request, also reports failure.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissonListener == null) return
        var isSuccess = false
        if (grantResults.isNotEmpty()) {
            for ((index, str) in permissions.withIndex()) {
                // Overwritten on each pass, so the break leaves it false at the first mismatch or
                // denial.
                isSuccess = this.permissions[index] == str && grantResults[index] == PackageManager.PERMISSION_GRANTED
                // every requested permission has to be granted
                if (!isSuccess) break
            }
            if (isSuccess) {
                if (permissonListener != null) permissonListener!!.onPermissionSuccess(requestCode)
            } else {
                if (permissonListener != null) permissonListener!!.onPermissionFailed(requestCode)
            }
        } else {
            if (permissonListener != null) permissonListener!!.onPermissionFailed(requestCode)
        }
    }

    /**
     * Shows the activity's top progress bar when the stream starts and hides it when the stream
     * ends.
     */
    fun <T> topProgressBar(): OmniTransformer<T> {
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
     * Disposes the subscription at ON_DESTROY.
     */
    fun <T> autoDisposable(): AutoDisposeConverter<T> {
        return autoDisposable(Lifecycle.Event.ON_DESTROY)
    }

    fun <T> autoDisposable(event: Lifecycle.Event?): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event))
    }

    /**
     * Without an event, AutoDispose disposes at the lifecycle event that matches the one current
     * when subscribing, such as ON_STOP for a subscription made after ON_START.
     */
    fun <T> autoDisposableDefault(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
    }

    fun <T> defaultOptions(): OmniTransformer<T> {
        // Shows the blocking overlay by default.
        return defaultOptions(true)
    }

    /**
     * With showOverlay false, onStart calls showProgressOverlay(false), which dismisses any
     * overlay rather than showing one.
     */
    fun <T> defaultOptions(showOverlay: Boolean): OmniTransformer<T> {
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
     * Throws if the fragment is detached or the host is not a BaseActivity.
     */
    fun showKeyboard(view: View?) {
        (activity as BaseActivity).showKeyboard(view)
    }

    /**
     * The default is the view focused in the host activity when the call is made.
     */
    fun hideKeyboard(view: View? = activity?.currentFocus) {
        (activity as BaseActivity).hideKeyboard(view)
    }

    /**
     * Outside a BaseActivity this only logs a warning.
     */
    fun dismissTopProgressBar() {
        if (activity is BaseActivity) {
            (activity as BaseActivity?)!!.topProgressView.hide()
        } else {
            Timber.w("dismissTopProgress should be called only when $this is attached to BaseActivity")
        }
    }

    fun showTopProgressBar() {
        if (activity is BaseActivity) {
            (activity as BaseActivity?)!!.showTopProgressBar()
        } else {
            Timber.w("showTopProgressBar should be called only when $this is attached to BaseActivity")
        }
    }

    fun dismissProgressOverlay() {
        // A null activity also matches the nullable type check, so a detached fragment falls
        // through to let and does nothing; any other activity type returns early.
        val baseActivity = if (activity is BaseActivity?) {
            (activity as BaseActivity?)
        } else return
        baseActivity?.let {
            val overlayView = baseActivity.overlayView
            // An overlay with no parent is already dismissed, so nothing is removed.
            overlayView.parent?.let {
                (it as? ViewGroup)?.removeView(overlayView)
            }
        }
    }

    fun showProgressOverlay() {
        val baseActivity = if (activity is BaseActivity?) {
            (activity as BaseActivity?)
        } else return
        baseActivity?.let {
            // Adds the activity's single overlay view to the activity content.
            ProgressOverlayView.addToActivityContent(baseActivity.overlayView)
        }
    }

    /**
     * Swaps the activity's top progress view, so later show and dismiss calls act on this one.
     */
    fun setProgressBarContainer(topProgressView: TopProgressView) {
        if (activity is BaseActivity) {
            (activity as BaseActivity?)!!.topProgressView = topProgressView
        } else {
            Timber.w("setProgressBarContainer should be called only when $this is attached to BaseActivity")
        }
    }

    /**
     * Lets callers toggle the overlay with a flag; false dismisses it.
     */
    fun showProgressOverlay(visible: Boolean) {
        if (visible) showProgressOverlay()
        else dismissProgressOverlay()
    }

    /**
     * Throws if the fragment is detached or the host is not a BaseActivity.
     */
    fun tintToolbarAndStatusBar(color: Int, toolbar: Toolbar, appBarLayout: AppBarLayout) {
        (activity as BaseActivity?)!!.tintToolbarAndStatusBar(color, toolbar, appBarLayout)
    }
}
