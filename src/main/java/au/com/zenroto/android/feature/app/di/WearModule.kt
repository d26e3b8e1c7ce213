/*
 * An open, empty Toothpick module that subclasses can extend with bindings.
 */
package au.com.zenroto.android.feature.app.di

import toothpick.config.Module

open class WearModule : Module()
