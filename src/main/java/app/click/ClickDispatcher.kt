/*
 * Routes clicks from many screens and views through one View.OnClickListener: each instance pairs
 * a target object with an integer kind, and onClick casts the target to the type that kind expects
 * and runs that type's click handling. Most branches follow one shape: record an analytics action,
 * then change view state, open a web page through the target's webBrowserLauncher, or advance or
 * finish a flow through the target's dispatchManager. Instances share no state. The pairing of
 * kind and target type is fixed only by the when branches, so a wrongly paired instance throws
 * ClassCastException when clicked, not when it is built.
 */
package app.click

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.rx2.CallbackDispatcher
import app.uri.UriConstants
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowConfirmationFragment
import au.com.zenroto.android.feature.base.ui.view.ImageOptionView
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.base.ui.view.TextOptionView
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableToggleView
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationDetailsFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.deliveryaddress.model.StepUpDetail
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.CollectionPointEducationItemModel
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.POBoxPlusItemModel
import au.com.zenroto.android.feature.deliverypreferences.data.service.DeliveryPreferenceService
import au.com.zenroto.android.feature.deliverypreferences.data.service.dto.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.education.ui.EducationActivity
import au.com.zenroto.android.feature.ev.ui.DocumentVerifiedConfirmationFragment
import au.com.zenroto.android.feature.ev.ui.HeightRequirementFragment
import au.com.zenroto.android.feature.ev.ui.HensonNavigator
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsMultiFlowManager
import au.com.zenroto.android.feature.pobox.ui.PoBoxDetailFragment
import au.com.zenroto.android.feature.redirect.ui.RedirectSuccessFragment
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import au.com.zenroto.android.feature.track.ui.view.details.IneligibilityDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.InlineEddView
import au.com.zenroto.android.feature.track.ui.view.details.RedirectFailedDialogFragment
import au.com.zenroto.android.feature.track.ui.view.list.DropDownListView
import au.com.zenroto.android.feature.track.ui.view.list.OfflineConsignmentActionDialogFragment
import autodispose2.CompletableSubscribeProxy
import io.reactivex.rxjava3.core.Completable
import java.util.Date

// Shared click listener; `kind` selects which handler runs on `target`.
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Each branch uses with(target as X) so its body reads as if written inside X. The else branch
     * takes every kind not listed, including 19 and any negative or larger value, and treats the
     * target as OfflineConsignmentActionDialogFragment.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 tracks the renew button, then launches the browser only while the fragment is
            // attached, meaning context is non-null.
            0 -> with(target as PoBoxDetailFragment) {
            trackAction(R.string.analytics_button, R.string.analytics_post_box_renew)
            context?.let {
                webBrowserLauncher.WebBrowserConfig().run {
                    configName = "Renew PO Box"
                    // A missing lease renewal or invoice id still launches the page, passing an
                    // empty string as the invoiceId value.
                    urlParams = UriConstants.getRenewPoBoxParams("invoiceId", poBox.leaseRenewal?.invoiceId ?: "")
                    title = getString(R.string.po_box_renew_title)
                    track = analyticsTrackRes
                    sourceParam = getString(R.string.analytics_post_box_renew_source)
                    // launch runs inside run on the config, so every property set above applies to
                    // this launch.
                    launch(it)
                }
            }
        }
            // Kind 1 records the value-proposition tap and clears deletePending.
            1 -> with(target as MyAccountFragment) {
            trackAction(
                R.string.analytics_delivery,
                R.string.analytics_button,
                R.string.analytics_value_prop
            )
            deletePending = false
        }
            // Kinds 2 to 4 forward to static handlers on the list models, passing the clicked view
            // along.
            2 -> AddressBookItemModel.onCardClick(target as AddressBookItemModel, view)
            3 -> CollectionPointEducationItemModel.onTitleClick(target as CollectionPointEducationItemModel, view)
            4 -> POBoxPlusItemModel.onItemClick(target as POBoxPlusItemModel, view)
            // Kind 5 tracks the continue button, then reports success to the hosting activity.
            5 -> with(target as RedirectSuccessFragment) {
            analyticsManager.trackNamedActionWithData(
                getString(R.string.analytics_tracking_redirect_success),
                mapOf(),
                R.string.analytics_button,
                R.string.analytics_continue
            )
            // If the fragment is detached, activity is null, so neither the result nor finish
            // happens, although the tracking above has already run.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
            // Kind 6 moves the pager forward one page with a smooth scroll.
            6 -> with(target as EducationActivity) { binding.pager.setCurrentItem(binding.pager.currentItem + 1, true) }
            7 -> with(target as DocumentVerifiedConfirmationFragment) {
            // Stamps the existing AddCollectionPointAPIFlow, if there is one, with the source
            // track before finishing; this@with is needed because inside apply, this is the flow,
            // not the fragment.
            dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)?.apply {
                sourceTrack = AnalyticsUtil.buildStateFromResIds(this@with.context, *this@with.integratedTrackRes)
            }
            dispatchManager.finish()
        }
            // Kind 8 has two modes, chosen by the updateHeightReq argument.
            8 -> with(target as HeightRequirementFragment) {
            // Null arguments or a missing key make this false, because == true treats null as
            // false, so those cases take the else branch.
            if (arguments?.getBoolean("updateHeightReq") == true) {
                // update the height requirement in the delivery preferences
                if (dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java).collectionPoint != null) {
                    val reachBelow = binding.reachBelowCheckBox.isChecked
                    val reachAbove = binding.reachAboveCheckBox.isChecked
                    val request = DeliveryPreferenceRequest()
                    request.locker = DeliveryPreferenceRequest.Locker(reachBelow, reachAbove)
                    val completable: Completable =
                        deliveryPreferencesManager.preferenceService
                            .updateDeliveryPreferences(request).ignoreElements()
                    // compose applies the fragment's default options, and to(autoDisposable) binds
                    // the subscription to the fragment's AutoDispose scope.
                    val proxy: CompletableSubscribeProxy = completable.compose(defaultOptions<Any>()).to(autoDisposable<Any>())
                    // On completion, a CallbackDispatcher of kind 1 runs against this fragment;
                    // errors go to genericErrorConsumer.
                    proxy.subscribe(CallbackDispatcher(this, 1), genericErrorConsumer)
                }
            } else {
                // Without the flag, the checkbox answers are stored on the flow as a StepUpDetail
                // before navigating on, so later steps can read them from the flow.
                val verifyDetailsFlow = dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java)
                val stepUpDetail =
                    StepUpDetail().apply {
                        isDifficultyReachingAbove = binding.reachAboveCheckBox.isChecked
                        isDifficultyReachingBelow = binding.reachBelowCheckBox.isChecked
                    }
                verifyDetailsFlow.stepUpDetail = stepUpDetail
                // A null sourceTrack is passed as an empty string.
                navigationHelper.gotoIDVeryfiPersonalDetailsActivity(sourceTrack ?: "")
            }
        }
            // Kind 9 only dismisses the dialog.
            9 -> with(target as AlertDialog) { dismiss() }
            // Kind 10 clears changeMode on every click, before choosing among three paths by ID
            // status and pending detail flows.
            10 -> with(target as VerifyDetailsFragment) {
            (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).changeMode = false

            // if id is not verified start with id verify
            if (!(dispatchManager.flowManager as VerifyDetailsMultiFlowManager).isIdVerified()) {
                // If ID is not verified, the ID verification screen starts with the integrated
                // track as its source.
                val state = HensonNavigator.gotoVerifyIDAddCollectionPointActivity(context)
                state.sourceTrack(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                // Started from the fragment, so request code 10000 is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(state.build(), 10000)
                // The new screen slides in from the right while the current one fades out.
                activity?.overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out)
            } else if (flowsByClassName.isEmpty() &&
                (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).isIdVerified()
            ) {
                // jump to add api flow if id is already verified and
                // no detail flows are pending
                (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).skipToApiFlow()
                // After skipToApiFlow, openFlow and next move straight into the API flow, without
                // opening another activity.
                dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java)
                dispatchManager.next()
            } else {
                // Otherwise the manager is seeded with the pending detail flows, and the API flow
                // is appended only when ID is verified. Started from the activity, so the 10000
                // result goes to the activity rather than to this fragment.
                activity?.let { activity ->
                    (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).init(flowsByClassName)
                    if ((dispatchManager.flowManager as VerifyDetailsMultiFlowManager).isIdVerified()) {
                        (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).insertApiFlow()
                    }
                    val intent = HensonNavigator.gotoVerifyDetailsFlowActivity(activity).build()
                    activity.startActivityForResult(intent, 10000)
                    // Zero for both animations means the transition runs without animation.
                    val enterAnim = 0
                    val exitAnim = 0
                    activity.overridePendingTransition(enterAnim, exitAnim)
                }
            }
        }
            // Kind 11 accepts any no-argument Kotlin function as the target and calls it.
            11 -> with(target as kotlin.jvm.functions.Function0<*>) { invoke() }
            12 -> with(target as ImageOptionView) {
            // Only an unselected view reacts, so repeated taps emit true once until the selection
            // is cleared elsewhere.
            if (!view.isSelected) {
                isSelected = true
                selectionSubject.onNext(true)
            }
        }
            // Kind 13 hides the view with true passed to hide.
            13 -> with(target as LeprechaunView) { hide(true) }
            // Kind 14 cancels the dialog held by the view.
            14 -> with(target as PropositionView) { dialog.cancel() }
            // Kind 15 mirrors kind 12 but emits on valueSubject.
            15 -> with(target as TextOptionView) {
            if (!view.isSelected) {
                isSelected = true
                valueSubject.onNext(true)
            }
        }
            16 -> with(target as ExpandableToggleView) {
            // Toggles the title first; isExpanded is read below, before setExpanded changes it.
            binding.title.toggleAction()
            // Tracking happens only when a callback has been set.
            analyticsTrackCallback?.run {
                // An expanded layout, about to collapse, is tracked as off, and a collapsed one as
                // on.
                val subActionResId = if (binding.expandableContent.isExpanded) {
                    R.string.analytics_off
                } else {
                    R.string.analytics_on
                }
                trackAction(R.string.analytics_category_display, extraResId, subActionResId)
            }
            val expandableLayout = binding.expandableContent
            // Flips the expanded state with animation.
            if (expandableLayout.isExpanded) {
                expandableLayout.setExpanded(false, true)
            } else {
                expandableLayout.setExpanded(true, true)
            }
        }
            // Kind 17 finishes the flow from the confirmation screen.
            17 -> with(target as FlowConfirmationFragment) { dispatchManager.finish() }
            18 -> with(target as EpoxyListHeader) {
            // The action runs only when both the outage message and the listener are non-null.
            outageMessage?.let { message -> listener?.doOutageMessageAction(message) }
        }
            // Kind 20 builds the collection form.
            20 -> with(target as CollectionDelegationDetailsFragment) { generateCollectionForm() }
            // Kind 21 tracks the terms link and opens the conditions page while attached.
            21 -> with(target as CollectionDelegationFormFragment) {
            trackAction(
                R.string.analytics_link,
                R.string.analytics_read_terms
            )
            context?.let { ctx ->
                webBrowserLauncher.WebBrowserConfig().run {
                    track = R.string.collection_delegation_conditions
                    // capitalize upper-cases only the first character of the resource text.
                    title = getString(R.string.collection_delegation_conditions).capitalize()
                    configName = "Collection Details Help"
                    // Keeps the given title even if the page supplies its own.
                    allowTitleChanged = false
                    launch(ctx)
                }
            }
        }
            // Kind 22 closes the survey sheet, tracking the close under the notifications-manage
            // state.
            22 -> with(target as ConsignmentFragment) {
            observeRefreshEvents(true)
            analyticsManager.trackNamedAction(
                AnalyticsUtil.buildStateFromResIds(context, R.string.analytics_notifications, R.string.analytics_notifications_manage),
                R.string.analytics_button,
                R.string.analytics_close
            )
            hideBottomSheet()
            // Stores the dismissal time in milliseconds since the epoch; apply writes
            // asynchronously, without blocking the click.
            npsSurveyViewModel.npsManager.npsPreference.sharedPreferences.edit()
                .putLong("PREF_SURVEY_DISMISSAL", Date().time)
                .apply()
        }
            // Kind 23 tracks the header tap and opens the delivery time window help page while
            // attached.
            23 -> with(target as ConsignmentHeaderFragment) {
            trackAction(
                R.string.analytics_button,
                R.string.analytics_track_details_header
            )
            context?.let {
                webBrowserLauncher.WebBrowserConfig().run {
                    configName = "Edd time window"
                    showCancelMenu = true
                    // sourceParam is set to null explicitly rather than left at the config
                    // default.
                    sourceParam = null
                    track = R.string.analytics_help_time_window
                    launch(it)
                }
            }
        }
            24 -> with(target as NavigationItemView) { toggleAction() }
            // Kind 25 tracks only when learnMoreLink exists, using its second value as the action
            // label.
            25 -> with(target as IneligibilityDialogFragment) {
            learnMoreLink?.let {
                analyticsManager.trackNamedAction(
                    AnalyticsUtil.buildStateFromResIds(context, analyticsTrackRes),
                    R.string.analytics_button,
                    it.second
                )
            }
            context?.let {
                webBrowserLauncher.WebBrowserConfig().run {
                    configName = "Article unmatched learn more"

                    showCancelMenu = true
                    // Without a link, the browser still launches, with track set to -1.
                    track = learnMoreLink?.second ?: -1
                    title = ""
                    isAuthenticated = true
                    launch(it)
                }
            }
        }
            // Kind 26 swaps the date display for postcode entry and prepares the field for typing.
            26 -> with(target as InlineEddView) {
            analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_track_details_edd_check)

            binding.postcodeEntryLayout.visibility = View.VISIBLE
            binding.inlineEddViewDate.root.visibility = View.GONE
            binding.eddTextView.apply {
                // Clears earlier input, then focuses the field so the keyboard targets it.
                setText("")
                requestFocus()
            }
            // toggleSoftInput toggles, so a keyboard that is already showing is hidden instead.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
            // Kind 27 opens the failed redirect help page while attached, letting the page change
            // the title.
            27 -> with(target as RedirectFailedDialogFragment) {
            context?.let {
                webBrowserLauncher.WebBrowserConfig().run {
                    configName = "Failed Redirect learn more"
                    track = R.string.analytics_help_failed_redirect
                    allowTitleChanged = true
                    launch(it)
                }
            }
        }
            // Kind 28 notifies the list's own listener first, then opens the popup; with no
            // listener, the popup still shows.
            28 -> with(target as DropDownListView) {
            clickListener?.onClick(view)
            popupWindow.show()
        }
            else -> with(target as OfflineConsignmentActionDialogFragment) {
            // The fallback branch tracks the learn-more link and opens the page by its config
            // name.
            trackAction(R.string.analytics_link, R.string.analytics_learn_more)
            openWebBrowser("Add article invalid learn more")
        }
        }
    }
}
