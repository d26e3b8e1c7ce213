/*
 * Declares a contract: implementers expose one ErrorAnalyticsTracker instance as a property.
 */
package au.com.zenroto.android.feature.base.compose.mvi

import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker

interface BaseAnalyticsTracker {

    val errorAnalyticsTracker: ErrorAnalyticsTracker
}
