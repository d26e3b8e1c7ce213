/*
 * Provides an abstract base activity that wraps each screen's layout in a shared frame with a
 * toolbar, help banner, alert view and top progress bar, and connects the screen to injected
 * analytics, navigation, permission and error services. onCreate binds intent extras with Dart,
 * applies the theme overlay, creates the progress overlay, records the screen view and then hands
 * off to the subclass through onInitialize. The shared views are only usable after setContentView,
 * which inflates the base layout, binds the views and installs the toolbar. Analytics calls go to
 * the visible fragment when it can track them, and RxJava work is tied to the lifecycle through
 * the converter and transformer properties. The cancel option, options menu and cancel dialog
 * share the cancelOption field.
 */
package au.com.zenroto.android.feature.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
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
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.activity.errorhandling.GenericErrorConsumer
import au.com.zenroto.android.feature.base.activity.errorhandling.UIErrorHandlerProvider
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowUiModel
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.Navigatable
import au.com.zenroto.android.feature.base.activity.navigation.reportError
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.activity.rxjava.AutoDisposeConverterProvider
import au.com.zenroto.android.feature.base.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.base.animation.transition.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.ui.applyThemeOverlay
import au.com.zenroto.android.feature.base.view.LeprechaunView
import au.com.zenroto.android.feature.base.view.LeprechaunView.AlertType
import au.com.zenroto.android.feature.base.view.ProgressOverlayView
import au.com.zenroto.android.feature.base.view.TopProgressView
import au.com.zenroto.android.feature.base.view.clearLightStatusBar
import au.com.zenroto.android.feature.billpayment.PayBillActivity
import au.com.zenroto.android.feature.contextualhelp.uimodel.ContextualHelpUiModel
import au.com.zenroto.android.feature.contextualhelp.view.ContextualHelpBanner
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.appbar.AppBarLayout
import dart.Dart
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply onInitialize and call one of the setContentView overloads; most lifecycle,
 * menu and error-handling members are final, so screens customise behaviour through the open hooks
 * instead.
 */
abstract class BaseActivity :
  AppCompatActivity(),
  ActivityErrorHandler,
  FragmentScreenDispatcher,
  AnalyticsTrackable,
  AnalyticsTrackCallback,
  UIErrorHandlerProvider,
  AsyncLoadingTransformerProvider,
  AutoDisposeConverterProvider,
  ContextualHelpBanner.ContextualHelpAnimationListener
{

  @Inject
  lateinit var analyticsManager: IAnalyticsManager

  @Inject
  lateinit var apPermissionHelper: APPermissionHelper

  @Inject
  lateinit var appConfigManager: ILocalAppConfigManager

  @Inject
  lateinit var genericErrorConsumer: GenericErrorConsumer<Throwable>

  @Inject
  lateinit var navigationHelper: INavigationHelper

  @Inject
  lateinit var screenLogicPrefs: ScreenLogicPrefs

  @Inject
  lateinit var uiHandler: UIHandler

  @Inject
  lateinit var animationUtil: AnimationUtil

  // -1 is the value trackState and trackAction treat as having no page resource, so activity-level
  // tracking is skipped unless getAnalyticsTrackRes returns something else.
  private val analyticsTrackRes = -1

  @JvmField
  var zenrotoActivityNavigationModel = BaseActivityNavigationModel()

  // When non-null, this adds menu item 1 and supplies the texts for createCancelDialog; it is set
  // through showCancelOption.
  var cancelOption: CancelOptionUiModel? = null

  var sourceTrack: String? = null

  // 0 means no resource, in which case setupToolbar falls back to toolbarTitle, which defaults to
  // null.
  @StringRes
  open val titleRes: Int = 0

  @StyleRes
  open val themeOverlayRes: Int = R.style.ThemeOverlay_AP

  // Returning false, as PayBillActivity does, makes onBackPressed defer straight to the platform
  // and skip the help banner, isBackBlocked, onBeforeFinish and the custom exit animation.
  open fun canNavigateBack() = when (this) {
    is PayBillActivity -> false
    else -> true
  }

  override fun getAnalyticsTrackRes() = this.analyticsTrackRes

  //region Views
  @JvmField
  var helpBanner: ContextualHelpBanner? = null

  @JvmField
  var leprechaunView: LeprechaunView? = null
  lateinit var toolbar: Toolbar
  lateinit var background: View
  lateinit var appBarLayout: AppBarLayout
  lateinit var contentToolbarExtension: ViewGroup
  lateinit var toolbarDivider: View
  lateinit var topProgressView: TopProgressView

  open val toolbarTitle: String? = null

  // Looks views up in the activity_base frame, so it must run after super.setContentView;
  // registering this as the banner listener is what routes onHelpShowing and onHelpHidden back
  // here.
  open fun bindViews() {
    helpBanner = findViewById(R.id.banner_help)
    leprechaunView = findViewById(R.id.leprechaunView)
    toolbar = findViewById(R.id.toolbar)
    background = findViewById(R.id.background)
    appBarLayout = findViewById(R.id.appbarLayout)
    contentToolbarExtension = findViewById(R.id.content_toolbar_extension)
    toolbarDivider = findViewById(R.id.toolbarDivider)
    topProgressView = findViewById(R.id.progressbar_top)
    helpBanner?.setListener(this)
  }

  fun setupToolbar() {
    // Returning early when an action bar already exists keeps a repeated setContentView call from
    // installing the toolbar a second time.
    if (supportActionBar != null) return

    setSupportActionBar(toolbar)

    // For example, titleRes 0 with toolbarTitle left null gives an action bar with an empty title.
    if (titleRes != 0) {
      setTitle(titleRes)
    } else {
      setTitle(toolbarTitle)
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }
  //endregion


  lateinit var overlayView: ProgressOverlayView

  //region Error Handling

  final override fun handleUnrecoverableError(reportErrors: Boolean, throwable: Throwable?) {
    // Reporting is optional, but exitApp runs in both cases.
    when (reportErrors) {
      true -> navigationHelper.reportError(throwable)
      else -> Unit
    }
    navigationHelper.exitApp()
  }
  //endregion

  fun hideAppBar() {
    appBarLayout.visibility = View.GONE
  }

  fun styleToolbar(
    @ColorRes colorRes: Int,
    toolbar: Toolbar,
    appBarLayout: AppBarLayout,
  ) {
    appBarLayout.setBackgroundResource(colorRes)
    toolbar.setBackgroundResource(colorRes)
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.AP_Color_White))
    toolbar.context.setTheme(R.style.Theme_AP_IA)
    // The arrow is copied with mutate so that tinting it white does not change other uses of the
    // same drawable resource.
    ContextCompat.getDrawable(this, R.drawable.ic_back_arrow)
      ?.constantState?.newDrawable()?.mutate()?.let { arrow ->
        arrow.setTint(ContextCompat.getColor(this@BaseActivity, R.color.AP_Color_White))
        supportActionBar?.setHomeAsUpIndicator(arrow)
      }
    // The status bar gets the same colour as the toolbar, so the bars read as one coloured block.
    window.statusBarColor = ContextCompat.getColor(this@BaseActivity, colorRes)
    window.clearLightStatusBar()
  }


  // Called once from onCreate, using the source passed in the intent model and the page resource,
  // which is -1 by default.
  open fun trackScreen() {
    analyticsManager.trackPage(sourceTrack, getAnalyticsTrackRes())
  }

  // If the visible fragment implements AnalyticsTrackCallback, it tracks the state itself.
  // Otherwise the state is tracked against the activity page only when that resource is not -1, so
  // with the defaults and no such fragment nothing is sent.
  override fun trackState(@StringRes vararg stateResId: Int) {
    val fragment = getVisibleFragment()
    if (fragment is AnalyticsTrackCallback) {
      fragment.trackState(*stateResId)
    } else {
      if (getAnalyticsTrackRes() != -1) {
        analyticsManager.trackPage(getString(getAnalyticsTrackRes()), *stateResId)
      }
    }
  }

  // Uses the same routing as trackState, sending actions to the visible fragment first.
  override fun trackAction(@StringRes vararg actionResId: Int) {
    val fragment = getVisibleFragment()
    if (fragment is AnalyticsTrackCallback) {
      fragment.trackAction(*actionResId)
    } else {
      if (getAnalyticsTrackRes() != -1) {
        analyticsManager.trackActionPage(getString(getAnalyticsTrackRes()), *actionResId)
      }
    }
  }

  // Each read builds a new converter whose subscriptions are disposed at ON_DESTROY.
  final override val converter: AutoDisposeConverter<Any>
    get() = autoDisposeScope()

  fun <T> autoDisposeScope(): AutoDisposeConverter<T> =
    AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY))

  final override val transformer: OmniTransformer<Any>
    get() = defaultOptions()

  // With delayError true, the overlay is attached when the stream starts. With false, any attached
  // overlay is removed instead, so no blocking overlay is shown. Because overlayView is created in
  // onCreate, streams must not start before that.
  fun defaultOptions(delayError: Boolean = true) = object :
    OmniTransformer<Any>(delayError) {
    override fun onStart() {
      if (delayError) ProgressOverlayView.addToActivityContent(overlayView)
      else (overlayView.parent as? ViewGroup)?.removeView(overlayView)
    }

    override fun onEnd() {
      (overlayView.parent as? ViewGroup)?.removeView(overlayView)
    }
  }

  //region Progress

  fun showTopProgress() {
    // The 200 ms delay runs in lifecycleScope, so if the activity is destroyed first the coroutine
    // is cancelled and the animation never starts.
    topProgressView.showOnUiThread { animationStart ->
      lifecycleScope.launch {
        delay(200)
        animationStart()
      }
    }
  }
  //endregion

  //region System UI
  @SuppressLint("NewApi")
  fun applyStatusBarTheme() {
    // Restores the default status bar and background colours; onHelpHidden calls this after the
    // help view closes.
    window.statusBarColor = resources.getColor(R.color.AP_Color_colorSurface)
    window.decorView.rootView
      .setBackgroundResource(R.color.AP_Color_Background)
  }
  //endregion

  //region Keyboard
  @JvmOverloads
  fun hideKeyboard(view: View? = currentFocus) {
    // With no focused view there is no window token to use, so the call does nothing.
    if (view == null) return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }

  fun showKeyboard(view: View?) {
    if (view == null) return
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
  }
  //endregion

  open fun onCancelConfirmed() {}

  // If cancelOption is null, a dialog is created but not shown and returned as is. Otherwise any
  // zero resource becomes an empty string, the built dialog is shown, the cancel alert is tracked,
  // and the shown dialog replaces the returned value.
  open fun createCancelDialog(): AlertDialog {
    var dialog = CustomDialogBuilder(this@BaseActivity).create()
    cancelOption?.also { option ->
      val title = option.titleRes.takeIf { it != 0 }?.let { getString(it) } ?: ""
      val message = option.messageRes.takeIf { it != 0 }?.let { getString(it) } ?: ""
      val positiveButton = option.positiveButtonRes.takeIf { it != 0 }?.let { getString(it) } ?: ""
      val negativeButton = option.negativeButtonRes.takeIf { it != 0 }?.let { getString(it) } ?: ""
      CustomDialogBuilder(this@BaseActivity).apply {
        setTitle(title)
        setMessage(message)

        // Only the positive button calls onCancelConfirmed; the negative button and cancelling the
        // dialog only record a "no" action.
        setPositiveButton(positiveButton) {
          trackAction(
            R.string.analytics_alert,
            R.string.analytics_cancel,
            R.string.analytics_button,
            R.string.analytics_yes
          )
          onCancelConfirmed()
        }
        setNegativeButton(negativeButton) {
          trackAction(
            R.string.analytics_alert,
            R.string.analytics_cancel,
            R.string.analytics_button,
            R.string.analytics_no
          )
        }

        setCancelable {
          trackAction(
            R.string.analytics_alert,
            R.string.analytics_cancel,
            R.string.analytics_button,
            R.string.analytics_no
          )
        }

        alertBuilder.setOnDismissListener(null)

      }.show().also {
        dialog = it
        trackAction(R.string.analytics_button, R.string.analytics_cancel)
        trackState(R.string.analytics_alert, R.string.analytics_cancel)
      }
    }
    return dialog
  }

  abstract fun onInitialize(savedInstanceState: Bundle?)

  open fun onBeforeFinish() { }

  // The order matters. Dart.bind must come before reading sourceTrack, the overlay must exist
  // before onInitialize starts any transformer, and the theme overlay is applied after
  // super.onCreate with the configured season, which may be null.
  override fun onCreate(savedInstanceState: Bundle?) {
    Dart.bind(this)
    sourceTrack = zenrotoActivityNavigationModel.sourceTrack
    super.onCreate(savedInstanceState)
    theme.applyThemeOverlay(themeOverlayRes, appConfigManager.getConfig()?.season)
    if (resources.getBoolean(R.bool.portrait_only)) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    overlayView = ProgressOverlayView(this)
    // Registering the analytics manager as a lifecycle observer lets it receive this activity's
    // lifecycle events.
    lifecycle.addObserver(analyticsManager)
    trackScreen()
    // This only has an effect when an action bar already exists, because supportActionBar is null
    // until setupToolbar or the theme provides one.
    showUpButton(true)
    onInitialize(savedInstanceState)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Permission results also go to the injected helper, which handles the requests it is
    // tracking.
    apPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  // Rebinding after a new intent refreshes zenrotoActivityNavigationModel, but sourceTrack keeps
  // the value copied in onCreate.
  final override fun setIntent(newIntent: Intent) {
    super.setIntent(newIntent)
    Dart.bind(this)
  }

  // The screen's layout is inflated into contentPanel inside activity_base, so every screen gets
  // the shared toolbar and overlays around its own content.
  override fun setContentView(layoutResID: Int) {
    super.setContentView(R.layout.activity_base)
    layoutInflater.inflate(layoutResID, findViewById<ViewGroup>(R.id.contentPanel))
    bindViews()
    setupToolbar()
  }

  override fun setContentView(view: View?) {
    super.setContentView(R.layout.activity_base)
    (findViewById<View>(R.id.contentPanel) as ViewGroup).addView(view)
    bindViews()
    setupToolbar()
  }

  //region Leprechaun => Error and Success.
  final override fun showErrorLeprechaun(@StringRes messageRes: Int) {
    showErrorLeprechaun(getString(messageRes))
  }

  final override fun showSuccessLeprechaun(@StringRes messageRes: Int) {
    showSuccessLeprechaun(getString(messageRes))
  }

  final override fun showErrorLeprechaun(message: String) {
    showLeprechaun(AlertType.Error, message)
  }

  final override fun showSuccessLeprechaun(message: String) {
    showLeprechaun(AlertType.Success, message)
  }

  // HTML ignores plain newlines, so they are turned into breaks first; for example, "Saved\nDone"
  // renders on two lines. Nothing happens if the layout has no alert view.
  fun showLeprechaun(alertType: AlertType?, message: String) {
    leprechaunView?.let { leprechaun ->
      leprechaun.setAlertType(alertType)
      leprechaun.binding.messageText.text = Html.fromHtml(message.replace("\n".toRegex(), "<br />"))
      leprechaun.show()
    }
  }
  //endregion

  final override fun hideHelpBanner(animated: Boolean) {
    // The help view is detached from whatever parent it was moved into before the banner is
    // hidden.
    helpBanner?.let { banner ->
      with(banner.helpView) {
        if (parent != null) (parent as ViewGroup).removeView(this)
      }
      banner.isVisible = false
    }
  }

  final override fun hideLeprechaun() {
    leprechaunView?.hide(false)
  }

  // The new fragment replaces the contents of contentPane and is tagged with its class name.
  // Shared elements come from the outgoing fragment when it provides them.
  override fun next(
    fragment: Fragment,
    @AnimatorRes enterAnim: Int,
    @AnimatorRes exitAnim: Int
  ) {
    val current = getVisibleFragment()
    val sharedElementsProvider: TransitionSharedElementsProvider? = current as? TransitionSharedElementsProvider
    val sharedElements: Array<View>? = sharedElementsProvider?.getSharedElements()
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(enterAnim, exitAnim)
      .replace(R.id.contentPane, fragment, fragment.javaClass.name)
      .also { ft ->
        sharedElements?.forEach {
          ft.addSharedElement(it, it.transitionName)
        }
        // commit is asynchronous; only for APMapFragment are pending transactions run at once, so
        // that fragment is attached before next returns.
        ft.commit()
        hideKeyboard()
        if(fragment is APMapFragment) {
          supportFragmentManager.executePendingTransactions()
        }
      }
  }

  override fun onBackPressed() {
    if(!canNavigateBack()) {
      super.onBackPressed()
      return@onBackPressed
    }
    // Back first closes an open help view, then hides the keyboard, and only then finishes the
    // activity with the reverse slide animation.
    val helpView = helpBanner?.helpView
    if(helpView != null && ViewCompat.isAttachedToWindow(helpView) && helpView.isVisible) {
      helpBanner?.hideHelp()
      return@onBackPressed
    }

    hideKeyboard()
    // When isBackBlocked is true, Back only hides the keyboard and leaves the screen open.
    if (!isBackBlocked) {
      onBeforeFinish()
      finish()
      overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }
  }

  open val isBackBlocked = false

  final override fun showActionbar(show: Boolean) {
    supportActionBar?.apply {
      if (show) show() else hide()
    }
  }

  final override fun showUpButton(show: Boolean) {
    supportActionBar?.apply {
      setHomeButtonEnabled(show)
      setDisplayShowHomeEnabled(show)
      setDisplayHomeAsUpEnabled(show)
    }
  }

  final override fun showHelpBanner(contextualHelp: ContextualHelpUiModel) {
    helpBanner?.bind(contextualHelp)
  }

  override fun showFlowViews(flowUiModel: BaseFlowUiModel?) {
    /** Subclasses may override to show their own flow views. **/
  }

  //region Navigation
  final override fun getVisibleFragment(): Fragment? {
    // Returns the first visible fragment in the fragment manager's order, or null when none is
    // visible.
    val fragments = supportFragmentManager.fragments
    for (fragment in fragments) {
      if (fragment != null && fragment.isVisible)
        return fragment
    }
    return null
  }

  final override fun goToHomeScreen() {
    navigationHelper.gotoTrackItem(true)
    finish()
  }

  // invalidateOptionsMenu makes onCreateOptionsMenu run again, which adds or removes item 1 to
  // match the new option.
  final override fun showCancelOption(option: CancelOptionUiModel?) {
    cancelOption = option
    invalidateOptionsMenu()
  }

  open fun showCancelDialog() {
    createCancelDialog()
  }

  // Nothing happens unless the concrete activity also implements Navigatable.
  final override fun showBottomNavigation(show: Boolean) {
    (this as? Navigatable)?.let {
      if (show) it.showBottomNavigation() else it.hideBottomNavigation()
    }
  }


  final override fun updateSoftInputMode(mode: Int) {
    window.setSoftInputMode(mode)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Item id 1 is the cancel option.
    cancelOption?.also {
      // Item 1 shows the option label, or its icon when one is set, in the toolbar if there is
      // room.
      val menuItem = menu.add(Menu.NONE, 1, Menu.NONE, it.label)
      menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

      if (it.icon != null) {
        menuItem.setIcon(it.icon!!)
      }

      return@onCreateOptionsMenu super.onCreateOptionsMenu(menu)
    }
    // Removing item 1 when there is no option clears an item left from an earlier menu; removing
    // an item that is not there does nothing.
    menu.removeItem(1)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      1 -> {
        // A NoDialogCancelUiModel confirms at once and records its label, while any other model,
        // or null, opens the cancel dialog. Either way, the handling then continues to the
        // superclass result rather than returning true.
        cancelOption.let { uiModel ->
            when(val model = uiModel) {
              is NoDialogCancelUiModel -> {
                trackAction(R.string.analytics_button, model.label)
                onCancelConfirmed()
              }
              else -> showCancelDialog()
            }
          }
      }
      android.R.id.home -> {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  // While help is showing, the keyboard is closed so it does not cover the help content, and the
  // help tap is recorded against the given string.
  final override fun onHelpShowing(@StringRes stringRes: Int) {
    trackAction(R.string.analytics_button, stringRes)
    hideKeyboard()
  }

  final override fun onHelpHidden() {
    applyStatusBarTheme()
  }

  //endregion
}
