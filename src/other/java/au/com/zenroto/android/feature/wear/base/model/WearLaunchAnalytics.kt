/*
 * Data class equality uses device, sdkVer and isRound, not the timestamp.
 */
package au.com.zenroto.android.feature.wear.base.model

data class WearLaunchAnalytics(
    var device: String,
    var sdkVer: Int,
    var isRound: Boolean
) : WearCommunicationObject()
