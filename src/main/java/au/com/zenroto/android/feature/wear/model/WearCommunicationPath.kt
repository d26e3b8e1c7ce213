/*
 * Holds fixed path strings for messages between phone and wear device, grouped by direction, plus
 * two shared key names. The payload and error keys are not tied to either direction.
 */
package au.com.zenroto.android.feature.wear.model

object WearCommunicationPath {
    object ToPhone {
        const val LOGIN_STATUS = "/loginstatus"
        const val TRACK_LIST = "/tracklist"
        const val TRACK_DETAIL = "/trackDetail"
        const val CONNECTION_TEST = "/connectionTest"
        const val TRACK_ON_PHONE = "/trackOnPhone"
        const val ALIAS_UPDATE = "/aliasUpdate"
        const val ANALYTICS_TRACK_LIST = "/analyticsTrackList"
        const val ANALYTICS_TRACK_DETAILS = "/analyticsTrackDetails"
        const val ANALYTICS_QR_CODE = "/analyticsQR"
    }

    /**
     * Several ToWear values equal their ToPhone twins, so a path alone does not reveal direction;
     * only the alias paths differ (ALIAS_UPDATE versus ALIAS_UPDATED).
     */
    object ToWear {
        const val LOGIN_STATUS = "/loginstatus"
        const val TRACK_LIST = "/tracklist"
        const val TRACK_DETAIL = "/trackDetail"
        const val CONNECTION_TEST = "/connectionTest"
        const val ALIAS_UPDATED = "/aliasupdated"
    }

    const val KEY_PAYLOAD = "payload"
    const val KEY_ERROR = "error"
}
