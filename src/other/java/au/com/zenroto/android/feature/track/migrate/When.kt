package au.com.zenroto.android.feature.track.migrate

/**
 * Only two cases exist, so a when over this enum must cover both.
 */
enum class When {
    REFRESHING_LIST,
    LOGGING_IN
}
