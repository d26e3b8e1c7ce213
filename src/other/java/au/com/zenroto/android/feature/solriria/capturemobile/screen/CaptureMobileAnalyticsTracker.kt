/*
 * Holds the injected error analytics tracker that BaseAnalyticsTracker requires, together with the
 * analytics manager, SolriRia object and Android context, all supplied through Toothpick
 * constructor injection; TrackAnalyticsAction reads the manager and context from it.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen

import android.content.Context
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.SolriRia
import toothpick.InjectConstructor

@InjectConstructor
internal class CaptureMobileAnalyticsTracker(
        override val errorAnalyticsTracker: ErrorAnalyticsTracker,
        val analyticsManager: IAnalyticsManager,
        val solriRia: SolriRia,
        val context: Context
) : BaseAnalyticsTracker
