/*
 * Holds the injected services and the LiveData state used by the consignment preferences dialog,
 * together with the ids of the consignment being edited. LoadConsignmentMapper fills in the ids
 * and submitPreferences reads them.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.Context
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.track.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.service.TrackManager
import javax.inject.Inject

class ConsignmentPreferencesViewModel : BaseViewModel() {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var consignmentPreferencesUpdateResult: StateLiveData<SingleUseWrapper<ConsignmentNickname>>
    @Inject lateinit var context: Context
    @Inject lateinit var localTrackRepo: RoomLocalRepository
    @Inject lateinit var trackManager: TrackManager
    @Inject lateinit var viewState: StateLiveData<ConsignmentPreferencesDialogUi>

    /**
     * This stays null until LoadConsignmentMapper runs, and submitPreferences skips the matching
     * update while it is null.
     */
    var articleId: String? = null
    var consignmentId: String? = null

    class ConsignmentNickname(val nickname: String)

    data class ConsignmentPreferencesDialogUi(val isCarbonNeutral: Boolean, val consignmentNotificationEnabled: Boolean)

    /**
     * This extends Error, not Exception. submitPreferences throws it only when one or both updates
     * report false.
     */
    class ConsignmentPreferencesSubmitError(override val message: String, val analyticsResId: Int) : Error(message)
}
