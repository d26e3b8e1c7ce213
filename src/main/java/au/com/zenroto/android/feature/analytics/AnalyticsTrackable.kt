/*
 * Lets an implementer supply one int used for analytics tracking.
 */
package au.com.zenroto.android.feature.analytics

interface AnalyticsTrackable {
    val analyticsTrackRes: Int
}
