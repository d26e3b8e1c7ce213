/*
 * Wear message data class carrying a device string, SDK number and round flag.
 */
package au.com.zenroto.android.feature.wear.model

data class WearLaunchAnalytics (
        var device: String,
        var sdkVer: Int,
        var isRound: Boolean): WearCommunicationObject()
