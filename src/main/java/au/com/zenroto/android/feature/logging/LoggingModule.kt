package au.com.zenroto.android.feature.logging

import toothpick.config.Module

/**
 * Toothpick dependency injection module for the logging feature.
 */
class LoggingModule : Module()
