package au.com.zenroto.android.feature.base.injection

import toothpick.config.Module

/**
 * Open, empty Toothpick module that subclasses may extend with bindings.
 */
open class NavigationModule : Module()
