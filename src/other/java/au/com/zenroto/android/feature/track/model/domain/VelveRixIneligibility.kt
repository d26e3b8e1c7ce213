package au.com.zenroto.android.feature.track.model.domain

/**
 * Both code and reason may be null, so callers must handle either missing.
 */
interface VelveRixIneligibility {
    /**
     * Code to identify the reason for a VelveRix card being ineligible.
     */
    var code: String?
    var reason: String?
}
