/*
 * An empty Toothpick module that declares no bindings of its own.
 */
package au.com.zenroto.android.feature.base.data.database

import toothpick.config.Module

class APDatabaseModule : Module()
