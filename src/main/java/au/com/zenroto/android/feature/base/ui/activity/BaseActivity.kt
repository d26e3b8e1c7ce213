/*
 * Wraps each subclass screen in a shared frame that holds a toolbar, a progress overlay, a
 * contextual help banner and a message banner, and answers the error, fragment-navigation and
 * analytics callbacks for it. onCreate binds intent extras and applies the theme. It then creates
 * the overlay and finally calls setUpContent. The setContentView overrides inflate activity_base,
 * put the subclass view into its content frame, and only then look up the shared views and set the
 * toolbar. The cancel option stored by showCancelOption drives both the options menu and the
 * cancel dialog. Analytics calls go to a visible tracking fragment first, else to
 * analyticsManager.
 */
package au.com.zenroto.android.feature.base.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.helper.ui.applyThemeOverlay
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.GenericErrorConsumer
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowUiModel
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.navigation.Navigatable
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AutoDisposeConverterProvider
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil
import au.com.zenroto.android.feature.base.ui.animation.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView
import au.com.zenroto.android.feature.base.ui.view.clearLightStatusBar
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import au.com.zenroto.android.feature.base.ui.view.clearLightStatusBar
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity
import au.com.zenroto.android.feature.ui.view.contextualhelp.ContextualHelpBanner
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel
import autodispose2.AutoDisposeConverter
import com.google.android.material.appbar.AppBarLayout
import dart.Dart
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

abstract class BaseActivity : AppCompatActivity(), ActivityErrorHandler, FragmentScreenDispatcher, AnalyticsTrackable, AnalyticsTrackCallback,
    UIErrorHandlerProvider, AsyncLoadingTransformerProvider, AutoDisposeConverterProvider<AutoDisposeConverter<Any>>, ContextualHelpBanner.ContextualHelpAnimationListener {

    companion object {
        /**
         * Sentinel for "no resource": titleResId and the cancel option's resource fields are
         * compared with it to fall back to titleText or to an empty string.
         */
        const val NONE = 0
        /**
         * ID of the cancel item that onCreateOptionsMenu adds or removes and onOptionsItemSelected
         * matches.
         */
        private const val MENU_CANCEL_ITEM_ID = 1
    }

    /**
     * Theme can be applied for each activity by specifying the R.style in each activity.
     */
    open val themeRes: Int = R.style.MyPost_Theme
    /**
     * -1 means the screen has no name, so trackAction and trackState skip their analyticsManager
     * call; trackScreenState still passes the value on.
     */
    override val analyticsTrackRes: Int = -1

    /**
     * onCreate reads appConfigManager and analyticsManager, so these injected fields must be set
     * by the time it runs.
     */
    @Inject
    lateinit var uiHandler: UIHandler

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var genericErrorConsumer: GenericErrorConsumer<Throwable>

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var animationUtil: AnimationUtil

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var apPermissionHelper: APPermissionHelper

    /**
     * Created in onCreate; the transformer from defaultOptions attaches it on start and
     * removeOverlay detaches it.
     */
    lateinit var overlayView: ProgressOverlayView

    /**
     * onCreate reads sourceTrack from this right after Dart.bind(this), before super.onCreate.
     */
    @JvmField
    var zenrotoActivityNavigationModel = BaseActivityNavigationModel()

    /**
     * This and the other lateinit views are assigned in setupViews, so reading them before
     * setContentView throws UninitializedPropertyAccessException.
     */
    lateinit var contentContainer: ViewGroup

    lateinit var toolbar: Toolbar

    lateinit var appBarLayout: AppBarLayout

    /**
     * Passed with analyticsTrackRes in trackScreenState.
     */
    var sourceTrack: String? = null

    lateinit var topProgressView: TopProgressView

    /**
     * Nullable because findViewById returns null when the layout has no such view; every use goes
     * through a safe call.
     */
    @JvmField
    var helpBanner: ContextualHelpBanner? = null

    /**
     * Follows the same null rule as helpBanner: the message-banner calls do nothing when it is
     * absent.
     */
    @JvmField
    var leprechaunView: LeprechaunView? = null

    lateinit var background: View
    /**
     * Set only by showCancelOption; null means there is no cancel menu item, and buildCancelDialog
     * then returns the builder's dialog with none of the cancel settings.
     */
    private var cancelOption: CancelOptionUiModel? = null

    /**
     * setting up the child screen view that used to displayed into the activity screen frame
     */
    abstract fun setUpContent(savedInstanceState: Bundle?)

    /**
     * NONE means there is no fixed title, so setupToolbar uses titleText.
     */
    open val titleResId: Int
        get() = NONE

    /**
     * If there is a text dynamically set for each activity.
     */
    open val titleText: String?
        get() = null

    /**
     * Helps preventing to navigate back to collection activity and vice versa by implementing a flag shouldHandleBack
     */
    open val shouldHandleBack: Boolean
        get() = this !is CollectionDelegationActivity

    /**
     * Update base activity status bar color and window background (outside the material app bar)
     */
    @SuppressLint("NewApi")
    fun applyWindowColors() {
        // onHelpHidden calls this, so the status bar and root background return to these defaults
        // after the help banner goes away.
        window.statusBarColor = resources.getColor(R.color.colorToolbarNavBar)
        window.decorView.rootView.setBackgroundResource(R.color.boc_white_blue_navy)
    }

    /**
     * Each NONE resource becomes an empty string, so a cancel option may leave out any label. The
     * negative button runs onCancelOptionSelected, and the positive button's handler only tracks
     * an action.
     */
    open fun buildCancelDialog(): AlertDialog {
        var dialog = CustomDialogBuilder(this).create()
        cancelOption?.let {
            val title = if (it.titleRes == NONE) "" else getString(it.titleRes)
            val message = if (it.messageRes == NONE) "" else getString(it.messageRes)
            val cancelFlowLabelResId =
                if (it.cancelLabelRes == NONE) "" else getString(it.cancelLabelRes)
            // kind is passed to getString as the string resource of the positive label.
            val stopLabelResId = if (it.kind == NONE) "" else getString(it.kind)

            dialog = CustomDialogBuilder(this).apply {
                setTitle(title)
                setMessage(message)
                setNegativeButton(cancelFlowLabelResId, { onCancelOptionSelected() }, R.color.colorDividerLine)
                setPositiveButton(
                    stopLabelResId,
                    onClick = { trackAction(R.string.cancel_postage) }
                )
                setCancelable(onCancel = { trackState(R.string.cancel_postage_dialog) })
                alertBuilder.setOnDismissListener(null)
            }.show()
            // Tracked after the dialog has been built and shown; like all tracking here, these
            // calls reach a visible tracking fragment first.
            trackAction(R.string.cancel_postage, R.string.cancel_postage_alert)
            trackState(R.string.cancel_postage_dialog, R.string.cancel_postage_alert)
        }
        return dialog
    }

    open fun onCancelOptionSelected() {
        // No-op by default
    }

    /**
     * Can be overridden to replace the dialog; onOptionsItemSelected calls it for every cancel
     * option that is not a NoDialogCancelUiModel.
     */
    open fun showCancelDialog() {
        buildCancelDialog()
    }

    fun setupToolbar() {
        // Runs after every setContentView, and this return stops a later call from replacing an
        // action bar that is already in place.
        if (supportActionBar != null) {
            // Activity already has a toolbar
            return
        }
        // Set toolbar
        setSupportActionBar(toolbar)
        // We set the title text this way so it can be set dynamically.
        val titleRes = titleResId
        // Example: titleResId 0 with titleText null leaves the title null.
        if (titleRes != NONE) {
            setTitle(titleRes)
        } else {
            title = titleText
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun applyToolbarTheme(
        @ColorRes colorRes: Int,
        toolbar: Toolbar,
        appBarLayout: AppBarLayout
    ) {
        appBarLayout.setBackgroundResource(colorRes)
        toolbar.setBackgroundResource(colorRes)
        toolbar.setTitleTextColor(getColor(R.color.colorToolbarTitleText))
        toolbar.context.setTheme(R.style.ToolbarThemeOverlay)
        // The drawable is copied through its constant state and mutated, so tinting it leaves
        // other users of ic_arrow_back untouched.
        val backArrow = getDrawable(R.drawable.ic_arrow_back)?.constantState?.newDrawable()?.mutate()
        backArrow?.let {
            it.setTint(getColor(R.color.colorToolbarTitleText))
            supportActionBar?.setHomeAsUpIndicator(it)
        }

        // Adjust status bar icon colors
        window.statusBarColor = getColor(colorRes)
        window.clearLightStatusBar()
    }

    /**
     * Slides the top progress bar in; its start runs in this activity's lifecycle scope.
     */
    fun showTopProgress() {
        topProgressView.show(BaseActivityAction(this, 0))
    }

    open fun trackScreenState() {
        // Called once from onCreate, with sourceTrack and analyticsTrackRes passed as they are.
        analyticsManager.trackNamedState(sourceTrack, analyticsTrackRes)
    }

    fun removeOverlay() {
        // Does nothing when the overlay has no parent.
        val parent = overlayView.parent
        (parent as? ViewGroup)?.removeView(overlayView)
    }

    open fun setupViews() {
        // Both setContentView overrides call this once activity_base is in place. helpBanner gets
        // this activity as its animation listener.
        helpBanner = findViewById(R.id.contextual_help_view_sticker)
        leprechaunView = findViewById(R.id.leprechaunView)
        toolbar = findViewById(R.id.toolbar)
        background = findViewById(R.id.background_2)
        appBarLayout = findViewById(R.id.appbar_layout)
        contentContainer = findViewById(R.id.content_container)
        topProgressView = findViewById(R.id.topProgressView)
        helpBanner?.listener = this
    }

    override fun setContentView(layoutResID: Int) {
        // activity_base becomes the real content, and layoutResID is inflated into its
        // activity_content_frame, so every screen shares the toolbar and banners.
        super.setContentView(R.layout.activity_base)
        layoutInflater.inflate(layoutResID, findViewById(R.id.activity_content_frame))
        setupViews()
        // setupToolbar needs toolbar, which setupViews has just assigned.
        setupToolbar()
    }
    override fun setContentView(view: View?) {
        super.setContentView(R.layout.activity_base)

        // Same wrapping as the layout-resource overload, but the given view is added to the frame.
        findViewById<ViewGroup>(R.id.activity_content_frame).addView(view)
        setupViews()
        setupToolbar()
    }

    /**
     * setting up home and back buttons visibilities
     */
    final override fun showUpButton(show: Boolean) {
        // Has no effect until an action bar exists.
        supportActionBar?.apply {
            setHomeButtonEnabled(show)
            setDisplayShowHomeEnabled(show)
            setDisplayHomeAsUpEnabled(show)
        }
    }

    final override fun showActionbar(show: Boolean) {
        supportActionBar?.let {
            if (show) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    final override fun showBottomNavigation(show: Boolean) {
        (this as? Navigatable)?.let {
            if (show) {
                it.showBottomNavigation()
            } else {
                it.hideBottomNavigation()
            }
        }
    }

    final override fun updateTitle(@StringRes titleId: Int) {
        setTitle(titleId)
    }

    final override fun updateSoftInputMode(mode: Int) {
        window.setSoftInputMode(mode)
    }

    final override fun showHelpBanner(contextualHelpUiModel: ContextualHelpUiModel) {
        helpBanner?.bind(contextualHelpUiModel)
    }

    final override fun hideHelpBanner(animate: Boolean) {
        helpBanner?.let {
            val helpView = it.helpView
            // The help view is removed from its parent before the banner itself is set to GONE.
            if (helpView.parent != null) {
                (helpView.parent as ViewGroup).removeView(helpView)
            }
            it.visibility = View.GONE
        }
    }

    final override fun showFlowViews(viewModel: BaseFlowUiModel?) {
        // Placeholder, no implementation
    }

    open fun onExit() {}

    open fun isExitBlocked(): Boolean = false

    final override fun showErrorLeprechaun(message: String) {
        leprechaunView?.run {
            changeType(LeprechaunView.AlertType.Error)
            // Newlines become <br /> before parsing because Html.fromHtml collapses plain line
            // breaks, so "Failed\nRetry" shows on two lines.
            binding.messageText.text = Html.fromHtml(Regex("\n").replace(message, "<br />"))
            show()
        }
    }

    final override fun showErrorLeprechaun(@StringRes messageRes: Int) {
        showErrorLeprechaun(getString(messageRes))
    }

    final override fun showSuccessLeprechaun(message: String) {
        leprechaunView?.run {
            changeType(LeprechaunView.AlertType.Success)
            binding.messageText.text = Html.fromHtml(Regex("\n").replace(message, "<br />"))
            show()
        }
    }
    final override fun showSuccessLeprechaun(@StringRes messageRes: Int) {
        showSuccessLeprechaun(getString(messageRes))
    }

    final override fun hideLeprechaun() {
        leprechaunView?.hide(false)
    }

    final override fun showCancelOption(cancelOption: CancelOptionUiModel?) {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which adds or removes the
        // cancel item to match.
        this.cancelOption = cancelOption
        invalidateOptionsMenu()
    }

    final override fun handleUnrecoverableError(sendError: Boolean, error: Throwable?) {
        // The feedback mail is sent only when sendError is true; the app exits either way.
        if (sendError)
            navigationHelper.composeMyPostFeedbackMail(error)
        navigationHelper.exitApp()
    }

    final override fun goToHomeScreen() {
        // After asking navigationHelper to open the track-item screen, this screen closes.
        navigationHelper.gotoTrackItem(fromBottomNavigation = true)
        finish()
    }

    final override fun getTransformer(): OmniTransformer<Any> {
        return defaultOptions()
    }

    /**
     * The transformer's start shows overlayView when enabled is true and removes it otherwise, and
     * its end always removes it. getTransformer uses the defaults.
     */
    fun <T : Any> defaultOptions(
        withErrorView: Boolean = true
    ): OmniTransformer<T> = object : OmniTransformer<T>(withErrorView) {
        override fun onStart() {
            if (enabled) ProgressOverlayView.attachToActivity(overlayView) else removeOverlay()
        }

        override fun onEnd() {
            removeOverlay()
        }
    }

    @JvmOverloads
    fun hideKeyboard(view: View? = currentFocus) {
        view?.let {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showKeyboard(view: View?) {
        // A null view does nothing.
        view?.let {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    final override fun onTitleShown(@StringRes titleRes: Int) {
        // When the help banner shows a title, that title is tracked under cancel_postage and the
        // keyboard is hidden.
        trackAction(R.string.cancel_postage, titleRes)
        hideKeyboard()
    }

    final override fun onHelpHidden() {
        applyWindowColors()
    }

    final override fun setIntent(newIntent: Intent) {
        // Dart.bind runs again so that bound fields are read from the new intent.
        super.setIntent(newIntent)
        Dart.bind(this)
    }

    final override val visibleFragment: Fragment?
        get() {
            // Returns the first visible fragment in the manager's list; when several are visible,
            // the later ones are never returned.
            supportFragmentManager.fragments.forEach {
                if (it != null && it.isVisible) return it
            }
            return null
        }

    override fun next(fragment: Fragment, @AnimatorRes enterAnim: Int, @AnimatorRes exitAnim: Int) {
        // Shared elements come from the fragment being replaced and are read before the
        // transaction swaps it out.
        val visibleFragment = visibleFragment
        val sharedElementsProvider: TransitionSharedElementsProvider? =
            if (visibleFragment is TransitionSharedElementsProvider) visibleFragment else null
        val sharedElements = sharedElementsProvider?.getSharedElements()

        supportFragmentManager.commit {
            setCustomAnimations(enterAnim, exitAnim)
            // The class name is the tag, so all fragments of one class share a tag.
            replace(R.id.fragment_container, fragment, fragment.javaClass.name)
            sharedElements?.forEach {
                addSharedElement(it, it.transitionName)
            }
        }
        hideKeyboard()

        // Map fragments have the pending transaction run at once instead of later.
        if (fragment is APMapFragment<*>) {
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Custom back navigate stack handling that works with transition animations
     */
    override fun onBackPressed() {
        // Helps preventing to navigate back to collection activity and vice versa by implementing a flag shouldHandleBack
        if (!shouldHandleBack) {
            super.onBackPressed()
            return
        }

        // An attached, visible help view takes the first back press: it is hidden and the screen
        // stays open.
        helpBanner?.let {
            if (ViewCompat.isAttachedToWindow(it.helpView) && it.helpView.visibility == View.VISIBLE) {
                helpBanner?.hideHelp()
                return
            }
        }

        hideKeyboard()
        // isExitBlocked lets a subclass keep the screen open; otherwise onExit runs before finish,
        // and the slide-right animation replaces the default close transition.
        if (!isExitBlocked()) {
            onExit()
            finish()
            overridePendingTransition(
                R.anim.anim_present_view_transition_enter_to_right,
                R.anim.anim_present_view_transition_exit_to_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and the sourceTrack copy come before super.onCreate, so both are set by the
        // time trackScreenState sends sourceTrack.
        Dart.bind(this)
        sourceTrack = zenrotoActivityNavigationModel.sourceTrack

        super.onCreate(savedInstanceState)
        // The season is null when there is no config.
        theme.applyThemeOverlay(themeRes, appConfigManager.getConfig()?.season)
        // Portrait is forced only when rotation_locked is true and the API level is above O (26),
        // that is 27 and up.
        if (resources.getBoolean(R.bool.rotation_locked) && Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        overlayView = ProgressOverlayView(this)
        // From here on, analyticsManager observes this activity's lifecycle.
        lifecycle.addObserver(analyticsManager)
        trackScreenState()
        showUpButton(true)
        // setUpContent runs last, once overlayView exists, so content setup can use
        // getTransformer.
        setUpContent(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (cancelOption != null) {
            val cancel = menu.add(0, MENU_CANCEL_ITEM_ID, 0, cancelOption!!.menuLabelRes)
            // The item shows in the bar when there is room, and iconRes is optional.
            cancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            cancelOption?.iconRes?.let { cancel.setIcon(it) }
        } else {
            // With no option, this clears an item added to an earlier menu.
            menu.removeItem(MENU_CANCEL_ITEM_ID)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_CANCEL_ITEM_ID -> {
                // A NoDialogCancelUiModel cancels right away without a dialog. Its menuLabelRes
                // is the tracked label, with R.string.cancel as the fallback.
                if (cancelOption is NoDialogCancelUiModel) {
                    trackAction(
                        R.string.cancel_postage,
                        (cancelOption as? NoDialogCancelUiModel)?.menuLabelRes ?: R.string.cancel
                    )
                    onCancelOptionSelected()
                } else showCancelDialog()
            }
            // The up button behaves like back, with the same help-banner and exit checks.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results reach apPermissionHelper after the default handling.
        apPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun trackAction(vararg actionResId: Int) {
        // A visible fragment that implements AnalyticsTrackCallback takes the call, and the
        // activity then sends nothing itself. Otherwise the action is sent under this screen's
        // name, but only when analyticsTrackRes is set.
        visibleFragment?.let {
            if (it is AnalyticsTrackCallback) {
                it.trackAction(*actionResId)
                return
            }
        }

        if (analyticsTrackRes != -1) analyticsManager.trackNamedAction(getString(analyticsTrackRes), *actionResId)
    }

    override fun trackState(vararg stateResId: Int) {
        // Same routing as trackAction, applied to states.
        visibleFragment?.let {
            if (it is AnalyticsTrackCallback) {
                it.trackState(*stateResId)
                return
            }
        }

        if (analyticsTrackRes != -1) analyticsManager.trackNamedState(getString(analyticsTrackRes), *stateResId)
    }
}
