/*
 * Saves the consignment nickname and, optionally, the notification setting as two concurrent jobs
 * in a supervisorScope, so that one failing does not cancel the other. Each job's outcome is read
 * with awaitResult as a nullable Boolean. The combination of outcomes picks a pair of a message
 * string and an analytics string id. If a pair is chosen, it is thrown as
 * ConsignmentPreferencesSubmitError; otherwise the submitted nickname is returned.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.base.helper.coroutine.awaitResult
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesViewModel.ConsignmentNickname
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesViewModel.ConsignmentPreferencesSubmitError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal suspend fun ConsignmentPreferencesViewModel.submitNickname(
    updateNotification: Boolean,
    nickname: String,
    consignmentNotificationEnabled: Boolean
): SingleUseWrapper<ConsignmentNickname> = supervisorScope {

    // With no trackingId there is no job, so nicknameStatus stays null.
    val updateNickname: Deferred<Unit>? = trackingId?.let { trackingId ->
        async {
            updateNicknameAsync(nickname, this@submitNickname, trackingId)
        }
    }

    val updateNotification: Deferred<Unit>? = when (updateNotification) {
        // The local flag is stored before the remote update starts, whatever that update later
        // returns.
        true -> articleId?.let {
            appPreferences.putFlag(
                "CONSIGNMENT_NOTIFICATION_PREFERENCE",
                consignmentNotificationEnabled
            )
            async {
                updateNotificationAsync(
                    this@submitNickname,
                    it,
                    consignmentNotificationEnabled
                )
            }
        }

        false -> null
    }

    val nicknameStatus = updateNickname?.awaitResult()
    val notificationStatus = updateNotification?.awaitResult()
    // Worked cases: nickname true with notification false gives the notification error, and both
    // false give the details error. A null status, such as a skipped job, always falls to else, so
    // for example null with false throws nothing.
    val errorMessage = when {
        nicknameStatus == false && notificationStatus == false -> R.string.failed_to_update_consignment_details_error to R.string.analytics_preferences_details_error
        nicknameStatus == true && notificationStatus == false -> R.string.failed_to_update_consignment_notification_error to R.string.analytics_preferences_notification_error
        nicknameStatus == false && notificationStatus == true -> R.string.failed_to_update_consignment_nickname_error to R.string.analytics_preferences_nickname_error
        else -> null
    }
    errorMessage?.let {
        // The message is resolved through the injected context, and the analytics id becomes
        // errorCode.
        throw ConsignmentPreferencesSubmitError(
            context.getString(it.first),
            it.second
        )
    }
    // Success echoes the submitted nickname, even a blank one that was never sent.
    return@supervisorScope SingleUseWrapper(ConsignmentNickname(nickname))
}
