/*
 * Empty open Toothpick module that callers fill with per-activity bindings.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import toothpick.config.Module

open class ActivityModule : Module() {

}
