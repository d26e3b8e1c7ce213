/*
 * Declares a Toothpick module subclass that adds no bindings of its own.
 */
package au.com.zenroto.android.feature.geofence

import toothpick.config.Module

class GeoFenceModule : Module()
