/*
 * Toothpick factory that builds AppSignatureHelper with the Context taken from the root scope. It
 * reports a scope and a singleton annotation, so one instance is kept at the root.
 */
package au.com.zenroto.android.feature.verifymobile.service.utils

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class AppSignatureHelper__Factory : Factory<AppSignatureHelper> {

  override fun createInstance(scope: Scope) = AppSignatureHelper(getTargetScope(scope).getInstance(Context::class.java))

  override fun getTargetScope(scope: Scope) = scope.getRootScope()

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = true

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = true

}
