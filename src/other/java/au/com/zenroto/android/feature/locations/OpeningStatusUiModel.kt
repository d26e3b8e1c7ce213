package au.com.zenroto.android.feature.locations

/**
 * Determines which opening status will show and
 * what the corresponding icon and text will be.
 */
class OpeningStatusUiModel(
    val statusTextRes: Int,
    val statusIconRes: Int,
    val additionalInfo: String
)
