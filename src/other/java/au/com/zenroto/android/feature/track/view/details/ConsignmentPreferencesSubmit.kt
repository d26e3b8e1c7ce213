/*
 * Saves a consignment's nickname and notification preference together and returns the new nickname
 * to the caller. Both remote updates start before either is awaited, so they run at the same time.
 * Their two outcomes are then mapped to one localized error message plus an analytics resource id,
 * or to a success wrapper.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.helper.coroutine.awaitResult
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.supervisorScope

/**
 * Submit [ConsignmentPreferencesViewModel] consignment preferences, updating the nickname
 * and the notification preference.
 * All changes run async and simultaneously.
 */
@Suppress("CyclomaticComplexMethod")
internal suspend fun ConsignmentPreferencesViewModel.submitPreferences(
    hasNotificationPrefChange: Boolean,
    nickname: String,
    notificationEnabled: Boolean
): SingleUseWrapper<ConsignmentPreferencesViewModel.ConsignmentNickname> {
    // supervisorScope stops a failing child from cancelling its sibling, so each update's outcome
    // can be read on its own.
    return supervisorScope {
        // With no consignmentId no nickname job starts and its outcome stays null.
        val updateNicknameResult = consignmentId?.let { consignmentId ->
            async {
                // A blank nickname skips the server call, and the job finishes without doing any
                // work.
                if (nickname.isNotBlank()) {
                    trackManager.updateConsignment(consignmentId, nickname).await()
                }
            }
        }
        val updateNotificationResult = if (hasNotificationPrefChange) {
            // The local preference is written before the remote call starts, whatever that call
            // later returns. With no articleId no notification job starts.
            articleId?.let { articleId ->
                appPreferences.putBoolean("CONSIGNMENT_NOTIFICATION_PREFERENCE", notificationEnabled)

                async {
                    trackManager.setMarkedAsDelivered(articleId, notificationEnabled)
                }
            }
        } else {
            null
        }

        // Both jobs are already running, so awaiting them one after the other only collects their
        // results.
        val updateNicknameSuccess = updateNicknameResult?.awaitResult()
        val updateNotificationSuccess = updateNotificationResult?.awaitResult()

        // Handle error states individually
        when {
            // Only these three pairings throw. A pairing with a null outcome falls to else, for
            // example false with null, or true with true.
            updateNicknameSuccess == false && updateNotificationSuccess == false -> R.string.consignment_details_update_error to
                R.string.analytics_preferences_nickname_and_notification_fail
            updateNicknameSuccess == true && updateNotificationSuccess == false -> R.string.consignment_details_update_notification_error to
                R.string.analytics_preferences_notification_fail
            updateNicknameSuccess == false && updateNotificationSuccess == true -> R.string.consignment_details_update_nickname_error to
                R.string.analytics_preferences_nickname_fail
            else -> null
        }?.let {
            // The caller gets the localized message to show and a separate analytics resource id
            // to report.
            throw ConsignmentPreferencesViewModel.ConsignmentPreferencesSubmitError(context.getString(it.first), it.second)
        }

        // Returns the new nickname.
        SingleUseWrapper(ConsignmentPreferencesViewModel.ConsignmentNickname(nickname))
    }
}
