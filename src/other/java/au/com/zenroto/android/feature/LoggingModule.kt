/*
 * Toothpick bindings so any scope installing this module injects Logger for ILogger and
 * AnalyticsManager for IAnalyticsManager.
 */
package au.com.zenroto.android.feature

import au.com.zenroto.android.feature.analytics.service.AnalyticsManager
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.logging.service.Logger
import toothpick.config.Module

class LoggingModule : Module() {

    init {
        bind(ILogger::class.java).to(Logger::class.java)
        bind(IAnalyticsManager::class.java).to(AnalyticsManager::class.java)
    }

}
