/*
 * Turns callbacks from ConsignmentFragment's dialogs, request results and view model events into
 * actions on that fragment, with the integer caseId fixed at construction choosing the branch.
 * Each call casts its untyped argument to the type its branch expects, so an instance wired to the
 * wrong source throws ClassCastException. Branches work only through the fragment's members, such
 * as its managers, bindings, navigation helpers, child fragments and view model. The handler keeps
 * no state of its own beyond the fragment and caseId.
 */
package app.track.callbacks

import android.content.DialogInterface
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageActivity
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.track.helper.createCollectionDelegationDetails
import au.com.zenroto.android.feature.track.ui.HensonNavigator
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragmentViewModel.Events
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * Shared callback for [ConsignmentFragment]; [caseId] selects which callback this instance acts as.
 */
class ConsignmentFragmentEventHandler(
    val fragment: ConsignmentFragment,
    val caseId: Int
) : Function1<Any, Any?> {
    /**
     * caseId is checked on every call, and any value outside 0 to 8 falls to the else branch,
     * which expects a DialogInterface. Every branch ends in the same return of Unit.
     */
    override fun invoke(p1: Any): Any? {
        when (caseId) {
            1 -> {
                // A non-String argument throws ClassCastException before the progress overlay is
                // dismissed.
                p1 as String
                fragment.dismissProgressOverlay()
            }

            // This branch acts only when the fragment holds a consignment whose id is non-null;
            // otherwise the call does nothing.
            0 -> {
                val dialog = p1 as DialogInterface
                val consignment = fragment.consignment
                if (consignment != null) {
                    val id = consignment.id
                    if (id != null) {
                        // The current wall-clock time in milliseconds is sent as the delivery
                        // time. The request goes through defaultOptions(false), is bound to the
                        // fragment through autoDisposable, and its result is handed to
                        // ConsignmentCallback with case 1.
                        fragment.trackManager.markItemAsDelivered(System.currentTimeMillis(), id)
                            .compose(fragment.defaultOptions<Any>(false))
                            .to(fragment.autoDisposable<Any>())
                            .subscribe(ConsignmentCallback(fragment, 1))
                        // The analytics payload and the snackbar below run right after
                        // subscribing, without waiting for the request's result.
                        val itemDetailsMap: MutableMap<String, Any?> =
                            java.util.HashMap<String, Any?>()
                        // Values read again through fragment.consignment may be null, for example
                        // the article count when articles is null, and the HashMap accepts them.
                        itemDetailsMap.put(fragment.getString(R.string.analytics_tracking_id), fragment.consignment?.id)
                        itemDetailsMap.put(
                            fragment.getString(R.string.analytics_track_details_article_count),
                            fragment.consignment?.articles?.size
                        )
                        itemDetailsMap.put(
                            fragment.getString(R.string.analytics_track_details_method),
                            fragment.getString(R.string.analytics_manually_added).decapitalize(Locale.getDefault())
                        )
                        // The tracked state is built from the fragment's integratedTrackRes
                        // resource ids and labelled with the button and mark-as-delivered
                        // resources.
                        fragment.analyticsManager.trackNamedActionWithData(
                            AnalyticsUtil.buildStateFromResIds(
                                fragment.context,
                                *fragment.integratedTrackRes
                            ),
                            itemDetailsMap as Map<String, Any>, R.string.analytics_button, R.string.analytics_mark_as_delivered
                        )
                        // The snackbar is anchored to snackbarContainer and uses text from that
                        // view's resources.
                        val snackBar: Snackbar = Snackbar.make(
                            fragment.consignmentBinding.snackbarContainer,
                            fragment.consignmentBinding.snackbarContainer.getResources().getText(
                                R.string.marked_as_delivered
                            ),
                            Snackbar.LENGTH_LONG
                        )
                        snackBar.show()
                    }
                }
            }

            2 -> {
                // The pair's first element must be an AlertType and its second a String; any other
                // types throw ClassCastException.
                val lblMsg = p1 as Pair<*, *>
                fragment.showAlert(
                    lblMsg.first as LeprechaunView.AlertType,
                    lblMsg.second as String
                )
            }

            3 -> {
                // The event is tested against three separate if/else chains, so one call can run
                // at most one branch from each chain.
                val event = p1 as Events
                if (event is Events.ShowConsignmentPreferencesDialog) {
                    val sourceTrack = AnalyticsUtil.buildStateFromResIds(
                        fragment.context,
                        *fragment.integratedTrackRes
                    )
                    // The dialog gets the consignment id and the source track through its
                    // arguments bundle, under the keys "TRACKING_ID" and "sourceTrack".
                    val preferencesDialogFragment = ConsignmentPreferencesDialogFragment()
                    val bundle = Bundle()
                    bundle.putString(
                        "TRACKING_ID",
                        event.consignmentId
                    )
                    bundle.putString("sourceTrack", sourceTrack)
                    preferencesDialogFragment.setArguments(bundle)
                    // The dismiss callback is set before show, so that dismissal reaches
                    // ConsignmentLambda with case 2.
                    preferencesDialogFragment.onDismissCallback =
                        ConsignmentLambda(
                            fragment,
                            2
                        )
                    // The dialog is shown through the child fragment manager, tagged with its
                    // class name, so it is tied to this fragment rather than to the activity.
                    preferencesDialogFragment.show(
                        fragment.getChildFragmentManager(),
                        ConsignmentPreferencesDialogFragment::class.java.name
                    )
                } else if (event is Events.SignUp) {
                    // Sign-up receives the label string from trackRes, together with the event's
                    // request code and the deep link to open afterwards.
                    fragment.navigationHelper.gotoSignUp(
                        fragment.getString(fragment.trackRes),
                        event.requestCode,
                        event.nextDestinationDeeplink
                    )
                } else if (event is Events.ViewVelveRix) {
                    val consignment = event.consignment
                    // The delivery-update analytics and navigation run only when the event's
                    // consignment and its id are both non-null.
                    if (consignment != null) {
                        val id = consignment.id
                        if (id != null) {
                            fragment.trackAction(
                                R.string.analytics_button,
                                R.string.analytics_update_delivery
                            )
                            fragment.openAuthorityToLeave(id, false)
                        }
                    }
                } else if (event is Events.LoginAndViewVelveRix) {
                    // Login-gated events show a proposition dialog. The leading integer and the
                    // resource ids are passed to showDialog as they are, and nothing happens when
                    // propositionView is null.
                    fragment.propositionView?.showDialog(
                        1003,
                        R.string.value_prop_nickname_header,
                        R.string.value_prop_nickname_body,
                        PropositionView.ButtonRes.twoButtons, R.string.analytics_value_nickname, null
                    )
                } else if (event is Events.Nominate) {
                    val consignment = event.consignment
                    if (consignment != null) {
                        // The consumer details are read from the cached response stored under
                        // "consumer details"; if none is cached, both names are passed as null.
                        val consumerDetails =
                            fragment.cachedResponseSharePreference.getCachedResponse(
                                "consumer details",
                                ConsumerDetails::class.java
                            ) as ConsumerDetails?
                        val details =
                            createCollectionDelegationDetails(
                                consignment,
                                consumerDetails?.firstName,
                                consumerDetails?.lastName
                            )
                        // Navigation needs both non-null delegation details and an attached
                        // activity; if either is missing, no analytics is sent and nothing is
                        // opened.
                        if (details != null) {
                            val activity = fragment.getActivity()
                            if (activity != null) {
                                fragment.trackAction(
                                    R.string.analytics_button,
                                    R.string.analytics_collect_on_my_behalf
                                )
                                val sourceTrack =
                                    AnalyticsUtil.buildStateFromResIds(
                                        fragment.context,
                                        *fragment.integratedTrackRes
                                    )
                                activity.startActivity(
                                    HensonNavigator.gotoCollectionDelegationActivity(
                                        activity
                                    ).details(details).sourceTrack(sourceTrack).build()
                                )
                                // The transition override follows startActivity, so the new screen
                                // enters from the right while the current one fades out.
                                activity.overridePendingTransition(
                                    R.anim.enter_from_right,
                                    android.R.anim.fade_out
                                )
                            }
                        }
                    }
                } else if (event is Events.LoginAndNominate) {
                    fragment.propositionView?.showDialog(
                        1000,
                        R.string.value_prop_header,
                        R.string.value_prop_body_notifications,
                        PropositionView.ButtonRes.twoButtons, R.string.analytics_value_prop_notifications, null
                    )
                }
                if (event is Events.ViewVelveRixImage) {
                    // This branch runs only when articlesFragment exists, and the link click is
                    // delegated to it.
                    fragment.articlesFragment?.let {
                        val articles = event.consignment.articles
                        // The id falls back in order: the first article's articleId, then the
                        // consignment id, then "". For example, no articles and an id of "X1"
                        // gives "X1".
                        val articleId =
                            articles?.firstOrNull()?.articleId ?: event.consignment.id ?: ""
                        // The address is taken from the fragment's own consignment, not the
                        // event's, and is null when either is missing.
                        val addressId = fragment.consignment?.address?.deliveryPointId
                        it.onTrackingLinkClick(
                            articleId, addressId
                        )
                    }
                } else if (event is Events.LoginAndViewVelveRixImage) {
                    fragment.propositionView?.showDialog(
                        1001,
                        R.string.value_prop_header,
                        R.string.value_prop_safe_drop_body,
                        PropositionView.ButtonRes.oneButton,
                        R.string.analytics_value_prop_safe_drop, null
                    )
                } else if (event is Events.VelveRixImageWrongAccount) {
                    val consignment = fragment.consignment
                    val articleId = consignment?.articles?.firstOrNull()?.articleId
                    // With no first article id, params is empty and only buildAnalyticsParams is
                    // sent. When keys collide in the map plus, the value from params wins.
                    val params = articleId?.let {
                        mapOf(
                            fragment.getString(R.string.analytics_track_details_article_id) to articleId
                        )
                    } ?: emptyMap()
                    fragment.analyticsManager.trackNamedStateWithData(
                        AnalyticsUtil.buildStateFromResIds(
                            fragment.context,
                            *fragment.integratedTrackRes
                        ),
                        (fragment.buildAnalyticsParams() + params) as Map<String, Any>,
                        R.string.analytics_action
                    )
                    // After tracking, the user sees the generic something-went-wrong title and
                    // message.
                    fragment.uiHandler.showMessageResource(
                        R.string.alert_something_went_wrong_title,
                        R.string.alert_something_went_wrong_message
                    )
                }
                if (event is Events.LoginAndViewAttemptedDeliveryPhoto) {
                    fragment.propositionView?.showDialog(
                        1002,
                        R.string.value_prop_header,
                        R.string.value_prop_redirect_body,
                        PropositionView.ButtonRes.oneButton, R.string.analytics_value_prop_redirect, null
                    )
                } else if (event is Events.ViewAttemptedDeliveryPhoto) {
                    // requireActivity throws if the fragment is detached. A missing article id or
                    // milestone status is passed as an empty string.
                    val intent = AttemptedDeliveryImageActivity.createIntent(
                        fragment.requireActivity(),
                        event.consignment?.articles?.firstOrNull()?.articleId.orEmpty(),
                        AnalyticsUtil.buildStateFromResIds(
                            fragment.context,
                            *fragment.integratedTrackRes
                        ),
                        event.consignment?.milestoneStatus ?: ""
                    )
                    fragment.startActivity(intent)
                }
            }

            4 -> {
                // This branch handles a saved nickname: it tracks the preferences toggle, then
                // refreshes and prompts for feedback.
                val nickname = p1 as ConsignmentPreferencesViewModel.ConsignmentNickname
                fragment.analyticsManager.trackNamedState(
                    fragment.getString(R.string.analytics_preferences_toggle),
                    R.string.analytics_push_notifications
                )
                // The nickname is written onto the in-memory consignment before onRefresh, so the
                // refresh starts from the new value.
                fragment.consignment?.nickname = nickname.nickname
                fragment.onRefresh()
                fragment.showAppFeedbackPrompt()
            }

            5 -> {
                val state = p1 as StateLiveData.State.Error
                val message = state.error.message
                // When the error has no message, nothing is tracked or shown.
                if (message != null) {
                    val submitError =
                        state.error as? ConsignmentPreferencesViewModel.ConsignmentPreferencesSubmitError
                    // An error code is tracked only for a ConsignmentPreferencesSubmitError; other
                    // errors just show the warning.
                    submitError?.let {
                        fragment.analyticsManager.trackNamedState(
                            fragment.getString(R.string.analytics_preferences_toggle),
                            it.errorCode
                        )
                    }
                    fragment.showAlert(LeprechaunView.AlertType.Warning, message)
                }
            }

            6 -> {
                // A null argument is handled the same way as false.
                if (p1 as Boolean? == true) {
                    // Refresh events are switched off here, and the else branch switches them back
                    // on.
                    fragment.observeRefreshEvents(false)
                    fragment.analyticsManager.trackNamedState(
                        AnalyticsUtil.buildStateFromResIds(
                            fragment.context,
                            *fragment.integratedTrackRes
                        ),
                        R.string.analytics_notifications,
                        R.string.analytics_notifications_manage
                    )
                    fragment.consignment?.let { consignment ->
                        val currentEddState = fragment.headerFragment
                            ?.let { it.binding.flightStatusView.type }
                            ?.let { fragment.getString(it.labelRes) }

                        val intent =
                            HensonNavigator.gotoNPSActivity(fragment.context).id(consignment.id)
                                .withEddStatus(currentEddState)
                                .withSourceTrack(
                                    AnalyticsUtil.buildStateFromResIds(
                                        fragment.context,
                                        *fragment.integratedTrackRes
                                    )
                                )
                                .build()
                        // The NPS screen is started through fragment.npsLauncher rather than
                        // startActivity, and only when the fragment holds a consignment.
                        fragment.npsLauncher.launch(intent)
                    }
                } else {
                    fragment.observeRefreshEvents(true)
                    // Without NPS, the app feedback prompt is offered unless the view model
                    // reports NPS as disabled.
                    if (!fragment.fragmentViewModel.isNpsDisabled) {
                        fragment.showAppFeedbackPrompt()
                    }
                }
            }

            7 -> {
                val throwable = p1 as Throwable
                // A failed update is tracked as a notification preferences error, shown as a
                // warning, and ends any pull-to-refresh spinner.
                fragment.analyticsManager.trackNamedState(
                    AnalyticsUtil.buildStateFromResIds(
                        fragment.context,
                        *fragment.integratedTrackRes
                    ),
                    R.string.analytics_preferences_notification_error
                )
                fragment.showAlert(
                    LeprechaunView.AlertType.Warning,
                    fragment.getString(R.string.consignment_update_failed)
                )
                // Clearing isRefreshing keeps the refresh indicator from staying visible after the
                // failure.
                fragment.consignmentBinding.refreshLayout.isRefreshing = false
            }

            8 -> {
                p1 as String
                // This branch does the same as case 1: it requires a String and dismisses the
                // progress overlay.
                fragment.dismissProgressOverlay()
            }

            else -> {
                // A caseId outside 0 to 8 ends up here, so the argument must be a DialogInterface
                // or the cast throws.
                val dialog = p1 as DialogInterface
                fragment.trackAction(R.string.analytics_alert, R.string.analytics_delivery, R.string.analytics_button, R.string.analytics_button_cancel)
            }
        }
        // Unit is returned whatever the branch, which fits callers typed as Function1<Any, Any?>.
        return Unit
    }
}
