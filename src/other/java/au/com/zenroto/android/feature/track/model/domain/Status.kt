package au.com.zenroto.android.feature.track.model.domain

/**
 * All three fields are nullable strings, including the modification date-time.
 */
interface Status {
    /**
     * The alphabetic status code / status display value of object status
     */
    var statusAttributeValue: String?

    var statusAttributeName: String?

    /**
     * The Date and time at which the status has changed
     */
    var statusModificationDateTime: String?
}
