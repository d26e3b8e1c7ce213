/*
 * Builds DebugTogglePreferences from a Context found in the root scope, using constructor
 * injection only. No member injector runs here.
 */
package au.com.zenroto.android.feature.appconfig.service;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugTogglePreferences__Factory implements Factory<au.com.zenroto.android.feature.appconfig.service.DebugTogglePreferences> {

  @Override public au.com.zenroto.android.feature.appconfig.service.DebugTogglePreferences createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    // The new object is returned straight away, with no field-setting step after the constructor.
    return new au.com.zenroto.android.feature.appconfig.service.DebugTogglePreferences(context);
  }

  /**
   * Returns the root scope, so the Context is the one bound at the root.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
