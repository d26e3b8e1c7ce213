/*
 * Empty Toothpick module for the track UI, declaring no bindings.
 */
package au.com.zenroto.android.feature.track.ui

import toothpick.config.Module

class TrackModule : Module()
