/*
 * Creates SecureSharePreference from the root scope's Context. It is a root-scoped singleton, the
 * same one injected into the auth preference provider.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class SecureSharePreference__Factory implements Factory<SecureSharePreference> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * The constructor gets the root Context directly, so the object is complete without member
   * injection.
   */
  @Override public SecureSharePreference createInstance(Scope scope) {
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new SecureSharePreference(context);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
