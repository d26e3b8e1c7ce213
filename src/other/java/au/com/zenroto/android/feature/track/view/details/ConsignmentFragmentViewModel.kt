/*
 * Turns user requests to nominate, or to view a VelveRix image, into one-shot Events on events.
 * Each request is gated on a feature flag, on login state and on the consignment's own checks.
 * appConfigManager and credentialStore are field-injected, so they must be set before nominate or
 * viewVelveRix runs.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.SavedStateHandle
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.hasVelveRixImage
import au.com.zenroto.android.feature.track.model.domain.isSingleArticleOwnedByUser
import javax.inject.Inject

class ConsignmentFragmentViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel() {
    val savedStateHandle: SavedStateHandle = savedState
    val events = EventLiveData<Events>()

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    var nominateEnabled = false

    fun nominate(consignment: Consignment?) {
        // Emits nothing for a null consignment or for one where showCollectionDelegation is false.
        if (consignment?.showCollectionDelegation() == true) {
            val loggedIn = credentialStore.isLoggedIn()
            if (loggedIn) {
                events.value = Events.Nominate(consignment)
            } else {
                events.value = Events.LoginAndNominate
            }
        }
    }

    fun viewVelveRix(consignment: Consignment?) {
        // The checks run in order: feature flag, then a non-null consignment with a VelveRix
        // image, then login, then ownership. If either of the first two fails, no event is
        // emitted.
        if (appConfigManager.isFeatureEnabled("safe_drop_image") &&
            consignment != null && consignment.hasVelveRixImage()) {
            val loggedIn = credentialStore.isLoggedIn()
            if (loggedIn) {
                if (consignment.isSingleArticleOwnedByUser()) {
                    events.value = Events.ViewVelveRixImage(consignment)
                } else {
                    events.value = Events.VelveRixWrongAccount
                }
            } else {
                events.value = Events.LoginAndViewVelveRix
            }
        }
    }

    /**
     * Being sealed lets a when over Events be exhaustive. SignUp and
     * ShowConsignmentPreferencesDialog are never emitted by this class.
     */
    sealed interface Events {
        data class SignUp(val requestCode: Int, val nextDestinationDeeplink: String?) : Events
        data class ShowConsignmentPreferencesDialog(val consignmentId: String) : Events
        object LoginAndNominate : Events
        data class Nominate(val consignment: Consignment?) : Events
        object LoginAndViewVelveRix : Events
        object VelveRixWrongAccount : Events
        data class ViewVelveRixImage(val consignment: Consignment) : Events
    }
}
