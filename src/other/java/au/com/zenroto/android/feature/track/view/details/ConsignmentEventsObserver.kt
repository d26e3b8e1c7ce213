/*
 * Routes each view-model event of the consignment details screen to a UI action on the fragment.
 * The actions are the preferences dialog, sign-up navigation, starting collection delegation,
 * login proposition dialogs, showing a delivery image and an account-mismatch alert. It keeps no
 * state of its own and reads everything from the fragment and the event. Events are matched in two
 * separate if/else chains, so every event is checked against both chains, but each event type
 * matches at most one branch.
 */
package au.com.zenroto.android.feature.track.view.details

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationActivity__IntentBuilder
import au.com.zenroto.android.feature.track.HensonNavigator
import au.com.zenroto.android.feature.track.helper.createCollectionDelegationDetails
import dialogs.showAlertDialog

internal class ConsignmentEventsObserver(private val fragment: ConsignmentFragment) : (ConsignmentFragmentViewModel.Events) -> Unit {
    override fun invoke(event: ConsignmentFragmentViewModel.Events) {
        if (event is ConsignmentFragmentViewModel.Events.ShowConsignmentPreferencesDialog) {
            // The dialog gets the consignment ID and the analytics track name as string arguments.
            // Its dismiss callback is wired back to this fragment before the dialog is shown.
            val trackingNumberMapping = AnalyticsUtil.buildTrackName(fragment.context, *fragment.integratedTrackRes)
            val dialog = ConsignmentPreferencesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("TRACKING_ID", event.consignmentId)
                    putString("sourceTrack", trackingNumberMapping)
                }
                dismissCallback = ConsignmentSettingsDialogCallback(fragment)
            }
            // Shown on the child fragment manager and tagged with the dialog class name.
            dialog.show(fragment.childFragmentManager, ConsignmentPreferencesDialogFragment::class.java.name)
        } else if (event is ConsignmentFragmentViewModel.Events.SignUp) {
            // Sign-up gets the fragment's analytics track name, the event's request code and the
            // deeplink to continue to afterwards.
            val sourceTrack = fragment.getString(fragment.analyticsTrackRes)
            fragment.navigationHelper.gotoSignUp(sourceTrack, event.requestCode, event.nextDestinationDeeplink)
        } else if (event is ConsignmentFragmentViewModel.Events.Nominate) {
            // A null consignment makes this event do nothing.
            event.consignment?.let { consignment ->
                val consumerDetails = (fragment.cachedResponseSharePreference["consumer details", ConsumerDetails::class.java] as ConsumerDetails?)
                val details = createCollectionDelegationDetails(consignment, consumerDetails?.firstName, consumerDetails?.lastName)
                // Nothing happens if no delegation details can be built, or if the fragment has no
                // activity.
                if (details != null) {
                    fragment.activity?.let { activity ->
                        fragment.trackAction(R.string.analytics_button, R.string.analytics_collection_delegation_button)
                        val initialState = HensonNavigator.gotoCollectionDelegationActivity(activity)
                        // The intent builder is filled in stages. The required "details" value
                        // goes into the bundler, then getNextState resolves the all-set state,
                        // which is cast to the collection delegation builder type so the source
                        // track can be added.
                        val bundler = initialState.bundler
                        bundler.put("details", details)
                        val nextState = BaseActivity__IntentBuilder.getNextState(bundler, initialState.allRequiredSetState)
                                as CollectionDelegationActivity__IntentBuilder.ResolvedAllSet
                        nextState.sourceTrack(AnalyticsUtil.buildTrackName(fragment.context, *fragment.integratedTrackRes))
                        activity.startActivity(nextState.build())
                        // Overrides the activity transition so the new screen slides up while the
                        // current one fades out.
                        activity.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
                    }
                }
            }
        } else if (event is ConsignmentFragmentViewModel.Events.LoginAndNominate) {
            // This proposition dialog uses request code 1000 and LOG_IN_SIGN_UP buttons. The
            // view-image one below uses 1001 and LOG_IN_ONLY.
            fragment.propositionView.showDialog(
                1000,
                R.string.value_prop_log_in_title,
                R.string.value_prop_delegation_content,
                PropositionView.ButtonRes.LOG_IN_SIGN_UP,
                R.string.analytics_value_prop_delegation,
                null
            )
        }

        // This second chain is checked even after the first chain has matched.
        if (event is ConsignmentFragmentViewModel.Events.ViewVelveRixImage) {
            // Skipped when the articles fragment is null.
            fragment.articlesFragment?.apply {
                val article = event.consignment.articles?.firstOrNull()
                // The article number falls back from the first article's ID to the consignment ID,
                // then to an empty string.
                val articleNumber = article?.articleId ?: event.consignment.id ?: ""
                // The delivery point comes from the fragment's own consignment, not from the
                // event's consignment.
                val deliveryPointId = fragment.consignment?.address?.deliveryPointId
                onDeliveryActionClicked(articleNumber, deliveryPointId)
            }
        } else if (event is ConsignmentFragmentViewModel.Events.LoginAndViewVelveRix) {
            fragment.propositionView.showDialog(
                1001,
                R.string.value_prop_log_in_title,
                R.string.value_prop_view_safe_drop_delegation_content,
                PropositionView.ButtonRes.LOG_IN_ONLY,
                R.string.analytics_value_prop_view_safe_drop,
                null
            )
        } else if (event is ConsignmentFragmentViewModel.Events.VelveRixWrongAccount) {
            val articleNumber = fragment.consignment?.articles?.firstOrNull()?.articleId
            // With no first article ID the map is empty, so only the fragment's base analytics
            // data is sent. Otherwise the article number is added under its localized key.
            val articleNumberAnalyticsMap: Map<String, String> = articleNumber?.let {
                mapOf(fragment.getString(R.string.analytics_track_details_article_number) to articleNumber)
            } ?: mapOf()

            val trackingNumberMapping = AnalyticsUtil.buildTrackName(fragment.context, *fragment.integratedTrackRes)
            fragment.analyticsManager.trackPageWithData(
                trackingNumberMapping,
                fragment.getAnalyticsData() + articleNumberAnalyticsMap,
                R.string.analytics_account_mismatch
            )
            // After the mismatch is tracked, the user sees the wrong-account alert.
            fragment.uiHandler.showAlertDialog(R.string.alert_safe_drop_wrong_account_title, R.string.alert_safe_drop_wrong_account_message)
        }
    }
}
