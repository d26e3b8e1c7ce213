/*
 * Toothpick factory that builds AppSignatureHelper. It reports the scope and singleton
 * annotations, resolves the root scope whatever scope asks, and wraps the Context bound there.
 */
package au.com.zenroto.android.feature.verifymobile.data.utils

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class AppSignatureHelper__Factory : Factory<AppSignatureHelper> {
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  /**
   * Any requesting scope is mapped to its root, so creation always happens against the root scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun createInstance(scope: Scope): AppSignatureHelper {
    // The Context comes from the root scope's bindings, not from the scope that asked for the
    // helper.
    val context: Context = getTargetScope(scope).getInstance(Context::class.java)
    return AppSignatureHelper(context)
  }
}
