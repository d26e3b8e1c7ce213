/*
 * Empty Toothpick module that declares no bindings of its own.
 */
package au.com.zenroto.android.feature.base.net

import toothpick.config.Module

class NetModule : Module()
