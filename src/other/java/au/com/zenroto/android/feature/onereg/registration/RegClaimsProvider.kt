/*
 * Turns an activity result code and an analytics source track into registration claims whose
 * caller value names the entry point. resolveClaims chooses the caller string and createClaims
 * builds the claims around it. Product and channel in the private claims are fixed.
 */
package au.com.zenroto.android.feature.onereg.registration

import android.app.Activity
import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.registration.model.RegClaims
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenRequest

class RegClaimsProvider(activity: Activity) {

    val context: Context = activity

    /**
     * On RESULT_OK the source track is checked against three analytics strings in order, and the
     * first contained one wins; no match falls back to TRACK_ANDROID. Other listed codes map
     * straight to a caller, and any unlisted code returns null.
     */
    fun resolveClaims(resultCode: Int, sourceTrack: String): RegClaims? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                when {
                    sourceTrack.contains(context.getString(R.string.analytics_track_list)) ->
                        createClaims("TRACK_ANDROID")
                    sourceTrack.contains(context.getString(R.string.analytics_mypost_account)) ->
                        createClaims("ACCOUNT_ANDROID")
                    sourceTrack.contains(context.getString(R.string.analytics_onboarding_get_started)) ->
                        createClaims("ACCOUNT_ONBOARDING_ANDROID")
                    else -> createClaims("TRACK_ANDROID")
                }
            }
            1002 -> createClaims("PARCEL_COLLECT_ANDROID")
            1003 -> createClaims("PARCEL_LOCKER_ANDROID")
            1004 -> createClaims("PERSONAL_ADDRESS_ANDROID")
            1007 -> createClaims("REDIRECT_ANDROID")
            1006 -> createClaims("SAFE_DROP_ANDROID")
            else -> null
        }
    }

    /**
     * Only the caller varies, so every claims object carries the same product and the ANDROID
     * channel.
     */
    private fun createClaims(channel: String): RegClaims =
        RegClaims(businessClaims = RegTokenRequest.BusinessClaims().apply {
            caller = channel
        }, privateClaims = RegTokenRequest.PrivateClaims().apply {
            product = "MYPOST_CONSUMER"
            this.channel = "ANDROID"
        })
}
