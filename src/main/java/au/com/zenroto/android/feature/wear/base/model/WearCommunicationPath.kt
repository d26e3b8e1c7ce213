/*
 * Holds the path strings for messages between phone and watch, grouped by direction, plus the
 * DataMap keys for the payload and the error. Several paths have the same text in both directions.
 */
package au.com.zenroto.android.feature.wear.base.model

object WearCommunicationPath {
    object ToPhone {
        const val TRACK_LIST = "/tracklist"
        const val TRACK_DETAIL = "/trackDetail"
        const val TRACK_ON_PHONE = "/trackOnPhone"
        const val LOGIN_STATUS = "/loginstatus"
        const val CONNECTION_TEST = "/connectionTest"
        const val ALIAS_UPDATE = "/aliasUpdate"
        const val ANALYTICS_TRACK_LIST = "/analyticsTrackList"
        const val ANALYTICS_TRACK_DETAILS = "/analyticsTrackDetails"
        const val ANALYTICS_QR_CODE = "/analyticsQR"
    }

    object ToWear {
        const val TRACK_LIST = "/tracklist"
        const val TRACK_DETAIL = "/trackDetail"
        const val LOGIN_STATUS = "/loginstatus"
        const val CONNECTION_TEST = "/connectionTest"
        const val ALIAS_UPDATED = "/aliasupdated"
    }

    /**
     * Same text as the default key of APWearListenerService.Data, under which the JSON payload
     * string is read.
     */
    const val KEY_PAYLOAD = "payload"
    const val KEY_ERROR = "error"
}
