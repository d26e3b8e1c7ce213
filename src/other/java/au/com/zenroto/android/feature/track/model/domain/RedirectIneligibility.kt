package au.com.zenroto.android.feature.track.model.domain

/**
 * Both code and reason may be null, so callers must handle either missing.
 */
interface RedirectIneligibility {
    /**
     * Code to identify the reason for a redirect card being ineligible.
     */
    var code: String?
    var reason: String?
}
