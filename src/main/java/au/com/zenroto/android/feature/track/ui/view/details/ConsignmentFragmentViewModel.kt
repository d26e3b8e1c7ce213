/*
 * Holds state for the consignment details screen and turns user actions into one-off Events posted
 * to events. Each action checks a remote feature flag, the consignment or both, then branches on
 * login state. A signed-in user gets the action event; otherwise a Login… event is emitted so the
 * screen can sign in first. The lateinit injected fields must be set before any action method or
 * isNpsDisabled is used.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.lifecycle.SavedStateHandle

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.hasVelveRixImage
import au.com.zenroto.android.feature.track.model.isSingleArticleOwnedByUser

import javax.inject.Inject

internal class ConsignmentFragmentViewModel(
    val savedState: SavedStateHandle
) : BaseViewModel() {
    @field:Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @field:Inject
    lateinit var credentialStore: APCredentialStore

    val events = EventLiveData<Events>()
    var pendingRequestFlag: Boolean = false

    // Set by the details screen when it was opened to change the consignment's preferences.
    var shouldShowPreferencesDialog: Boolean = false

    /**
     * NPS counts as disabled whenever the app config lacks the "nps_survey" feature.
     */
    val isNpsDisabled: Boolean
        get() = !appConfigManager.hasFeature("nps_survey")

    /**
     * Nothing is emitted when consignment is null or collection delegation is not offered.
     * Otherwise the result is Nominate when logged in and LoginAndNominate when not.
     */
    fun nominate(consignment: Consignment?) {
        if (consignment != null && consignment.showCollectionDelegation()) {
            if (credentialStore.isLoggedIn()) {
                events.value = Events.Nominate(consignment)
            } else {
                events.value = Events.LoginAndNominate
            }
        }
    }

    fun viewAttemptedDeliveryPhoto(consignment: Consignment?) {
        // Acts only when the feature is enabled, and passes the consignment through as given,
        // including null.
        if (appConfigManager.hasFeature("attempted_delivery_image")) {
            if (credentialStore.isLoggedIn()) {
                events.value = Events.ViewAttemptedDeliveryPhoto(consignment)
            } else {
                events.value = Events.LoginAndViewAttemptedDeliveryPhoto
            }
        }
    }

    fun viewVelveRixImage(consignment: Consignment?) {
        // There are four nested checks: feature flag, image present, logged in, then
        // single-article ownership. If either of the first two fails, nothing is emitted. A
        // logged-out user gets LoginAndViewVelveRixImage, and a logged-in non-owner gets
        // VelveRixImageWrongAccount.
        if (appConfigManager.hasFeature("safe_drop_image")) {
            if (consignment != null && consignment.hasVelveRixImage()) {
                if (credentialStore.isLoggedIn()) {
                    if (consignment.isSingleArticleOwnedByUser) {
                        events.value = Events.ViewVelveRixImage(consignment)
                    } else {
                        events.value = Events.VelveRixImageWrongAccount
                    }
                } else {
                    events.value = Events.LoginAndViewVelveRixImage
                }
            }
        }
    }

    /**
     * Events is sealed, so a when over it in an observer can be exhaustive.
     */
    sealed interface Events {
        data class Nominate(val consignment: Consignment?) : Events
        data class ViewAttemptedDeliveryPhoto(val consignment: Consignment?) : Events
        data class ViewVelveRixImage(val consignment: Consignment) : Events
        data class ViewVelveRix(val consignment: Consignment) : Events

        data object LoginAndNominate : Events
        data object LoginAndViewAttemptedDeliveryPhoto : Events
        data object LoginAndViewVelveRixImage : Events
        data object LoginAndViewVelveRix : Events
        data object VelveRixImageWrongAccount : Events
        data class SignUp(val requestCode: Int, val nextDestinationDeeplink: String?) : Events
        data class ShowConsignmentPreferencesDialog(val consignmentId: String) : Events
    }
}
