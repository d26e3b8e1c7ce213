/*
 * Declares state and action tracking calls, each taking any number of ids.
 */
package au.com.zenroto.android.feature.analytics

interface AnalyticsTrackCallback {
    fun trackState(vararg stateRes: Int)
    fun trackAction(vararg actionRes: Int)
}
