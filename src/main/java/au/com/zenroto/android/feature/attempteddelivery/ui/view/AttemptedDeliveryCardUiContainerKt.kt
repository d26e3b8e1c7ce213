package au.com.zenroto.android.feature.attempteddelivery.ui.view

import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.isSingleArticleOwnedByUser

// Service codes of the post office and delivery centre location types
val locationServiceCodes = arrayOf(
    FeatureServiceType.POST_OFFICE.code,
    FeatureServiceType.DELIVERY_CENTRE.code
)

/**
 * Whether the consignment is a single article owned by the user whose first article
 * has an attempted delivery image.
 */
fun Consignment.hasAttemptedDeliveryImage(): Boolean = isSingleArticleOwnedByUser &&
    articles?.firstOrNull()?.attemptedDeliveryImageExists == true
