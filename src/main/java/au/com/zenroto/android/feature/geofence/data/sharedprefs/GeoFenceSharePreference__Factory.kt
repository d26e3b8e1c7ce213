/*
 * Toothpick factory for GeoFenceSharePreference that resolves a Context from the root scope, opens
 * the GEO_FENCE_PREFS file in private mode and assigns it to prefs before returning the instance.
 */
package au.com.zenroto.android.feature.geofence.data.sharedprefs

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class GeoFenceSharePreference__Factory : Factory<GeoFenceSharePreference> {
    override fun getTargetScope(scope: Scope): Scope {
        // Binding to the root scope keeps one shared instance for the whole app.
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): GeoFenceSharePreference {
        return GeoFenceSharePreference().apply {
            this.prefs = getTargetScope(scope).getInstance(
                Context::class.java
            ).getSharedPreferences(
                "GEO_FENCE_PREFS",
                0
            )
        }
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }
}
