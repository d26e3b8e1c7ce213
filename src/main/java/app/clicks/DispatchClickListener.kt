/*
 * Routes one view click to one of many UI actions, chosen by the integer kind given at
 * construction. The target and extra fields hold the objects that action needs, and onClick casts
 * them to the types its kind expects, so the three constructor arguments must always be supplied
 * as a matching set. Most branches record an analytics action and then open a screen, dialog,
 * chooser or in-app browser. Others hide a tooltip, navigate up, show an alert or refresh a list.
 * The secondary constructor fixes kind 6 for the tooltip case.
 */
package app.clicks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipView
import au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager
import au.com.zenroto.android.feature.base.ui.view.tooltip.AnimateHideListener
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationActivity__IntentBuilder
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.databinding.EvVerifydetailsItemBinding
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.ev.ui.HensonNavigator
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsMultiFlowManager
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.ui.flow.PostalAddressFlow
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity
import au.com.zenroto.android.feature.mypostbusiness.ui.MPBLandingActivity
import au.com.zenroto.android.feature.mypostbusiness.ui.Page
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment
import au.com.zenroto.android.feature.track.helper.createCollectionDelegationDetails
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragment
import au.com.zenroto.android.feature.track.ui.dialog.dismissIfShown
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView
import au.com.zenroto.android.feature.track.ui.view.details.EddInfoDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableConsignmentDetailsView
import au.com.zenroto.android.feature.track.ui.view.details.InlineEddView
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.ui.view.contextualhelp.ContextualHelpBanner
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlow
import app.analytics.MultiCallbackAdapter
import app.ui.actions.SwitchFunction
import app.ui.dialog.ValidatorDialogClickListener
import app.ui.listeners.PositiveClickAdapter
import app.ui.listeners.VerifyAnalyticsFunction
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * target and extra are untyped so one class can serve every branch, which moves type checking to
 * click time: for example, a kind of 0 with anything but a PayBillFragment as target fails with a
 * ClassCastException only when the view is tapped.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {

    @SuppressLint("ResourceType")
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Detach the callback from the snackbar, then reload the saved bills
                val fragment = target as PayBillFragment
                // When deleteSnackbar is null the removal is skipped by the safe call, but the
                // saved bills are still reloaded.
                fragment.deleteSnackbar?.removeCallback(extra as Snackbar.Callback)
                fragment.loadSavedBills()
            }
            1 -> {
                // Because of generic erasure this cast checks only that target is a one-argument
                // function; a lambda expecting another parameter type fails only when invoked.
                val callback = target as (Snackbar) -> Unit
                callback.invoke(extra as Snackbar)
            }
            2 -> {
                val nav = target as NavController
                val config = extra as AppBarConfiguration
                // The Boolean result of navigateUp, which says whether any navigation happened, is
                // ignored, so a tap with nowhere to go does nothing.
                NavigationUI.navigateUp(nav, config)
            }
            3 -> {
                // This branch reads only extra, which must be a Context able to show a dialog;
                // target is not used.
                val activity = extra as Context
                val builder = android.app.AlertDialog.Builder(activity)
                builder.setMessage("null\n")
                val tv = android.widget.TextView(activity)
                // LinkMovementMethod makes links in the HTML text respond to taps, which a plain
                // TextView would not do.
                tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                tv.gravity = android.view.Gravity.CENTER_HORIZONTAL
                tv.text = android.text.Html.fromHtml("<a href=null</a>")
                builder.setView(tv)
                // With cancelling turned off, back presses and outside taps leave the dialog open,
                // so it closes only through the OK button.
                builder.setCancelable(false)
                builder.setPositiveButton("OK", ValidatorDialogClickListener())
                builder.create().show()
            }
            4 -> {
                val fragment = target as DocumentFormFragment
                val expirationTextView = extra as TextView
                // The device's wall-clock time is reattached to UTC rather than converted, so the
                // calendar day is kept: a local time of 23:30 becomes 23:30 UTC.
                // MaterialDatePicker works in UTC milliseconds, so the picker sees the same day as
                // the device.
                val zonedDateTime = DateUtil.now().toLocalDateTime()
                    .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                val instant = zonedDateTime.toInstant()
                val builder =
                    MaterialDatePicker.Builder.datePicker()
                val constraintsBuilder = CalendarConstraints.Builder().apply {
                    // Setting the start bound keeps the calendar from browsing to months before
                    // the current one.
                    setStart(instant.toEpochMilli())
                }
                builder.setCalendarConstraints(constraintsBuilder.build())
                builder.setTitleText(R.string.delivery_date_picker_title)
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                val datePicker = builder.build()
                // The tag comes from the picker instance's own toString, so each picker shown gets
                // its own tag.
                datePicker.show(
                    fragment.childFragmentManager,
                    datePicker.toString()
                )
                val function = SwitchFunction(12, expirationTextView, fragment)
                val adapter = PositiveClickAdapter(function)
                // Only a positive-button selection reaches the adapter and SwitchFunction, built
                // with 12, the expiry text view and the fragment; dismissing the picker triggers
                // nothing here.
                datePicker.addOnPositiveButtonClickListener(adapter)
            }
            5 -> {
                // Set up the flow for the tapped row and open the verify details flow in change mode
                val root = (extra as EvVerifydetailsItemBinding).root
                val frag = target as VerifyDetailsFragment
                // The map is keyed by the flow's class name. Only the case matching the tapped
                // row's id adds an entry, so it holds at most one flow. An id matching no case
                // leaves it empty, yet it is still passed to init and the activity is still
                // started.
                val map = mutableMapOf<String, Flow>()
                val id = root.id

                when (id) {
                    R.id.evContainerMobile -> {
                        frag.trackAction(R.string.analytics_button, R.string.analytics_verify_id_document)
                        val res = frag.integratedTrackRes
                        map[VerifyMobileFlow::class.java.name] = VerifyMobileFlow(
                            flowOptions = FlowOptions(cancelOptionUiModel = frag.noDialogCancelUiModel),
                            sourceTrack = AnalyticsUtil.buildStateFromResIds(
                                frag.context,
                                *res
                            ),
                            getSourceTrack = VerifyAnalyticsFunction(frag, 3)
                        )
                    }
                    R.id.evContainerHome -> {
                        frag.trackAction(R.string.analytics_button, R.string.analytics_verify_id_postal_address)
                        val res = frag.integratedTrackRes
                        map[HomeAddressFlow::class.java.name] = HomeAddressFlow(
                            flowOptions = FlowOptions(cancelOptionUiModel = frag.noDialogCancelUiModel),
                            sourceTrack = AnalyticsUtil.buildStateFromResIds(
                                frag.context,
                                *res
                            ),
                            getSourceTrack = VerifyAnalyticsFunction(frag, 4)
                        )
                    }
                    R.id.evContainerPost -> {
                        frag.trackAction(R.string.analytics_button, R.string.analytics_verify_id_mobile)
                        val res = frag.integratedTrackRes
                        map[PostalAddressFlow::class.java.name] = PostalAddressFlow(
                            flowOptions = FlowOptions(cancelOptionUiModel = frag.noDialogCancelUiModel),
                            sourceTrack = AnalyticsUtil.buildStateFromResIds(
                                frag.context,
                                *res
                            ),
                            getSourceTrack = VerifyAnalyticsFunction(frag, 5)
                        )
                    }
                }

                val mgr = frag.dispatchManager.flowManager as VerifyDetailsMultiFlowManager
                // The manager is initialised with the map before changeMode is set. A flowManager
                // that is not a VerifyDetailsMultiFlowManager makes the cast throw after the
                // action was tracked but before anything is launched.
                mgr.init(map)
                val mgr2 = frag.dispatchManager.flowManager as VerifyDetailsMultiFlowManager
                mgr2.changeMode = true
                // A detached fragment has no activity, so the manager stays configured but no
                // screen opens.
                frag.activity?.apply {
                    val state = HensonNavigator.gotoVerifyDetailsFlowActivity(this)
                    val intent = state.build()
                    startActivity(intent)
                    // overridePendingTransition takes effect only when called right after
                    // startActivity, setting the enter and exit animations for this transition.
                    overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out)
                }
            }
            6 -> {
                val mgr = target as APToolTipViewManager
                val tip = extra as APToolTipView
                val type = APToolTipViewManager.ToolTipTypes.TOOLTIP_FILTER_TAB
                // Tapping while the tooltip is not shown does nothing, and no preference is
                // written.
                if (tip.isShown()) {
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        tip,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
                    )
                    animator.duration = 400L
                    // This interpolator first pulls the values slightly back past 1 and then
                    // overshoots past 0 before settling, so the tooltip visibly swells before
                    // shrinking away over the 400 ms.
                    animator.interpolator = AnticipateOvershootInterpolator()
                    animator.addListener(AnimateHideListener(mgr, tip))
                    animator.start()
                    // The type is marked hidden as soon as the animation starts, not when it ends,
                    // so it already reads as hidden during the fade.
                    type.isShowing = false
                    // Remember that the filter tab tooltip has been dismissed
                    val prefs = mgr.preferences
                    // Without preferences the dismissal is not saved, so the hidden state is not
                    // kept in storage.
                    if (prefs != null) {
                        prefs.edit()?.putBoolean("TOOLTIP_FILTER_TAB", true)?.apply()
                    }
                }
            }
            7 -> {
                val frag = target as AddArticleDialogFragment
                val id = extra as String
                // The tracking id is sent as extra data under the analytics tracking-id key, along
                // with the button and remove labels.
                frag.analyticsManager.trackNamedActionWithData(
                    frag.getString(frag.analyticsTrackRes),
                    hashMapOf<String, Any>(
                        kotlin.Pair(frag.getString(R.string.analytics_tracking_id), id)
                    ),
                    R.string.analytics_button,
                    R.string.analytics_saved_item_remove
                )
                // A null host skips the removal, but the dialog is still dismissed.
                frag.host?.removeOfflineConsignment(id, false)
                frag.dismissIfShown()
            }
            9 -> {
                val frag = target as CollectionDelegationFormFragment
                val chooserIntent = extra as Intent
                frag.trackAction(R.string.analytics_button, R.string.analytics_collection_delegation_share)
                // Wrapping the intent in a chooser shows the app picker with this title even when
                // the user has set a default app for the action.
                val chooser = Intent.createChooser(
                    chooserIntent,
                    frag.getString(R.string.collection_delegation_share_chooser_title)
                )
                frag.startActivity(chooser)
            }
            10 -> {
                val listener = (target as ArticleDetailsView).onArticleDetailsClickListener
                // extra is cast only when a listener exists, so with no listener the click is
                // ignored whatever extra holds.
                if (listener != null) {
                    val id = extra as String
                    listener.onEventDetailsClick(R.string.analytics_track_details_event, id)
                }
            }
            11 -> {
                val launch = target as () -> Unit
                // The lambda runs first and runs even when the view has no context and the browser
                // is therefore not opened.
                launch.invoke()
                val details = extra as ExpandableConsignmentDetailsView
                val ctx = details.context
                ctx?.let {
                    val launcher = details.webBrowserLauncher
                    val cfg = launcher.WebBrowserConfig().apply {
                        configName = "Carbon neutral parcel delivery"
                        track = -1
                        showCancelMenu = true
                    }
                    cfg.launch(it)
                }
            }
            12 -> {
                // Open the "learn more" page with the placeholder in its URL replaced
                val localizedUrlOpener = target as ExpandableConsignmentDetailsView
                val configManager = localizedUrlOpener.appConfigManager.getConfig()
                // pair.first is a string resource id used as the tracked action name. pair.second
                // is a string resource id used both as the language text and as the third tracking
                // argument. Both must be numbers or the casts throw.
                val pair = extra as Pair<*, *>
                var localizedUrl: String? = null
                configManager?.let { cm ->
                    val ep = cm.getEndpoint("Article unmatched learn more")
                    val url = ep?.url
                    url?.let {
                        val placeholder = localizedUrlOpener.context.getString(R.string.analytics_replace_language)
                        val lang = localizedUrlOpener.context.getString((pair.second as Number).toInt())
                        // Every occurrence of the placeholder text is replaced: with placeholder P
                        // and language text en, a URL ending in /P/help becomes one ending in
                        // /en/help. A missing config, endpoint or URL leaves localizedUrl null.
                        localizedUrl = it.replace(placeholder, lang)
                    }
                }
                // The action is tracked even when no URL was resolved; the browser opens only when
                // localizedUrl is set.
                localizedUrlOpener.context?.let { ctx ->
                    localizedUrlOpener.analyticsManager.trackNamedAction(
                        ctx.getString((pair.first as Number).toInt()),
                        R.string.analytics_button,
                        (pair.second as Number).toInt()
                    )
                    localizedUrl?.let { url ->
                        val launcher = localizedUrlOpener.webBrowserLauncher
                        val cfg = launcher.WebBrowserConfig().apply {
                            baseUrl = url
                            showCancelMenu = true
                            track = -1
                            title = ""
                            isAuthenticated = true
                        }
                        cfg.launch(ctx)
                    }
                }
            }
            13 -> {
                val context = target as Context
                // Contexts that are not an AppCompatActivity have no support fragment manager to
                // host the dialog, so the tap is ignored and extra is never cast.
                if (context is AppCompatActivity) {
                    val builder = extra as InlineEddView
                    builder.analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_track_details_edd_info)
                    val fragment = EddInfoDialogFragment()
                    // The dialog is given the view's own callback, so its events go to the same
                    // tracker as the view's.
                    fragment.analyticsTrackCallback = builder.analyticsTrackCallback
                    val fm = context.supportFragmentManager
                    fragment.show(fm, EddInfoDialogFragment::class.java.name)
                }
            }
            14 -> {
                ContextualHelpBanner.showHelp(
                    target as ContextualHelpBanner,
                    extra as ContextualHelpUiModel
                )
            }
            15 -> {
                // Start collection delegation prefilled with the cached consumer's name
                val activity = target as CollectionDetailsActivity
                val spf = activity.cachedResponseSharePreference
                // With no cached consumer details, both names are null and are still passed on to
                // build the delegation details.
                val consumer = spf.getCachedResponse(
                    "consumer details",
                    ConsumerDetails::class.java
                ) as ConsumerDetails?
                val firstName = consumer?.firstName
                val lastName = consumer?.lastName
                val consignment = extra as Consignment
                val chain = createCollectionDelegationDetails(consignment, firstName, lastName)
                // If no delegation details can be built, nothing is tracked or launched.
                if (chain != null) {
                    activity.trackAction(R.string.analytics_button, R.string.analytics_collect_on_my_behalf)
                    val builder = au.com.zenroto.android.feature.locations.ui.HensonNavigator.gotoCollectionDelegationActivity(activity)
                    val bundler = builder.bundler
                    // The details must be put into the bundler before getNextState, which moves
                    // the builder from its required-arguments state to the resolved state that
                    // accepts a source track and builds the intent.
                    bundler.put("details", chain)
                    val allSet = builder.allRequiredSetState as CollectionDelegationActivity__IntentBuilder.AllSet<*>
                    val resolved = BaseActivity__IntentBuilder.getNextState(bundler, allSet) as (CollectionDelegationActivity__IntentBuilder.ResolvedAllSet)
                    val trackRes = activity.analyticsTrackRes
                    val trackText = activity.getString(trackRes)
                    resolved.setSourceTrack(trackText)
                    val intent = resolved.build()
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out)
                }
            }
            16 -> {
                val parentFm = target as androidx.fragment.app.FragmentManager
                val connectBinding = extra as SmartMessageDelegate
                // The alert is shown only if the fragment tagged LIST exists and is a
                // TrackListFragment; otherwise the click does nothing.
                val fragment = parentFm.findFragmentByTag("LIST")
                val host = if (fragment is TrackListFragment) fragment else null
                host?.let { list ->
                    val message = connectBinding.context.getString(R.string.connected_successfully)
                    list.showAlert(LeprechaunView.AlertType.Success, message)
                }
            }
            else -> {
                // Every kind not matched above lands here, so target must then be an
                // MPBLandingActivity and extra a Page.
                val activity = target as MPBLandingActivity
                val page = extra as Page
                activity.trackAction(R.string.analytics_button, page.labelRes)
                val trackRes = page.trackRes
                val base = activity.getString(page.labelRes)
                // Spaces are stripped from the page label before it goes into the URL suffix, for
                // example a label of My Account becomes MyAccount.
                val inner = base.replace(" ", "")
                val newUrl = MultiCallbackAdapter.concatTriple(
                    "?src=android%7C", inner, "&isMobileApp=true#select=organisationType:NCB"
                )
                val launcher = activity.webBrowserLauncher
                val cfg = launcher.WebBrowserConfig().apply {
                    // The lowercased track string names the browser config, and the same resource
                    // id is also passed as track and used for the title.
                    configName = activity.getString(trackRes).lowercase()
                    urlSuffix = newUrl
                    track = trackRes
                    showCancelMenu = true
                    isAuthenticated = true
                    setUserAgent = true
                    menuTitle = activity.getString(R.string.analytics_account_menu_done)
                    title = activity.getString(trackRes)
                }
                cfg.launch(activity)
            }
        }
    }

    constructor(
        tracker: APToolTipViewManager,
        tooltip: APToolTipView
    ) : this(
        kind = 6,
        target = tracker,
        extra = tooltip
    ) {
        val type = APToolTipViewManager.ToolTipTypes.TOOLTIP_FILTER_TAB
    }
}
