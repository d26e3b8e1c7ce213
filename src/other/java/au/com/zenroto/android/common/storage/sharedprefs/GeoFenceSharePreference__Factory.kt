/*
 * Toothpick factory for GeoFenceSharePreference. It always resolves to the root scope, takes a
 * Context from that scope, and creates the instance. It then attaches the private GEO_FENCE_PREFS
 * file before returning it.
 */
package au.com.zenroto.android.common.storage.sharedprefs

import android.content.Context

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GeoFenceSharePreference__Factory : Factory<GeoFenceSharePreference> {
  override public fun hasScopeAnnotation(): kotlin.Boolean = true

  override public fun hasSingletonAnnotation(): kotlin.Boolean = true

  override public fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

  override public fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false

  override public fun hasReleasableAnnotation(): kotlin.Boolean = false

  /**
   * Using the root scope gives one instance shared by all child scopes, matching the singleton
   * flags above.
   */
  override public fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override public fun createInstance(scope: Scope): GeoFenceSharePreference {
    val targetScope = getTargetScope(scope)
    val context: Context = targetScope.getInstance(Context::class.java)
    val result = GeoFenceSharePreference()
    // Must run before the instance is returned, because reading the lateinit prefs earlier throws.
    result.prefs = context.getSharedPreferences("GEO_FENCE_PREFS", Context.MODE_PRIVATE)
    return result
  }
}
