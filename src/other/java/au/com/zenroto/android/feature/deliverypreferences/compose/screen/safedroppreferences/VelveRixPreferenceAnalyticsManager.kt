/*
 * Defines an analytics tracker for the safe drop preference screen. It holds a Context, an
 * IAnalyticsManager and the ErrorAnalyticsTracker that BaseAnalyticsTracker declares. Toothpick
 * builds it through its constructor as a singleton. The class is open, but errorAnalyticsTracker
 * is final.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import android.content.Context

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class VelveRixPreferenceAnalyticsManager(
    val context: Context,
    val analyticsManager: IAnalyticsManager,
    final override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker
