/*
 * An empty Toothpick module that adds no bindings.
 */
package au.com.zenroto.android.feature.auth0.data

import toothpick.config.Module

class SessionManagerModule: Module()
