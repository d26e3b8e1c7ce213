package au.com.zenroto.android.feature.track.model.domain

/**
 * hasVelveRixImage reads this flag from the first article's first detail.
 */
interface DeliverySummary {
    var imageExists: Boolean
}
