/*
 * Holds the state of the consignment preferences dialog. loadConsignment reads the consignment
 * from the local Room repository, posts the carbon-neutral and notification flags, and records the
 * ids that a save needs. submit runs submitNickname in viewModelScope and reports the result
 * through consignmentPreferencesUpdateResult. trackingId and articleId must be set before submit,
 * either by loadConsignment or by ConsignmentDialogMapper; otherwise the matching update is
 * silently skipped. All collaborators are injected lateinit fields, so they must be injected
 * before either method runs.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository
import javax.inject.Inject

class ConsignmentPreferencesViewModel : BaseViewModel() {

    @Inject
    lateinit var localTrackRepo: RoomLocalRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var viewState: StateLiveData<ConsignmentPreferencesDialogUi>

    @Inject
    lateinit var consignmentPreferencesUpdateResult: StateLiveData<SingleUseWrapper<ConsignmentNickname>>

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * When this is null, submitNickname starts no nickname update at all.
     */
    var trackingId: String? = null
    /**
     * When this is null, the notification update is skipped even if the caller asked for it.
     */
    var articleId: String? = null

    data class ConsignmentPreferencesDialogUi(
        val isCarbonNeutral: Boolean,
        val consignmentNotificationEnabled: Boolean
    )

    /**
     * Posts whether the consignment is carbon neutral and has notifications on, and keeps its
     * first article's id for the notification update. Nothing is posted when it is not stored.
     */
    fun loadConsignment(trackingId: String) {
        this.trackingId = trackingId
        viewState.post(localTrackRepo.searchConsignment(trackingId).map { consignment ->
            articleId = consignment.articles?.firstOrNull()?.articleId
            ConsignmentPreferencesDialogUi(consignment.carbonNeutral, consignment.hasNotification())
        })
    }

    /**
     * Saves the nickname and, when updateNotification is set, the notification choice; the
     * outcome is posted to consignmentPreferencesUpdateResult.
     */
    fun submit(updateNotification: Boolean, nickname: String, consignmentNotificationEnabled: Boolean) {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared.
        consignmentPreferencesUpdateResult.loadWith(viewModelScope) {
            submitNickname(updateNotification, nickname, consignmentNotificationEnabled)
        }
    }

    class ConsignmentNickname(val nickname: String)

    /**
     * errorCode holds the analytics string resource id that submitNickname pairs with the
     * user-facing message.
     */
    class ConsignmentPreferencesSubmitError(override val message: String, val errorCode: Int) : Error(message)
}
