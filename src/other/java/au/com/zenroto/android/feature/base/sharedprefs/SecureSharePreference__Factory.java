/*
 * Creates SecureSharePreference from the root scope's Context and marks it as a scoped singleton.
 * AuthSharePreferenceProvider's injector fetches secureSharePreference by this type, so it can
 * share that one instance.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class SecureSharePreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.SecureSharePreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.SecureSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // The constructor's Context comes from the root scope selected below, not from a child's
      // bindings.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.SecureSharePreference target = new au.com.zenroto.android.feature.base.sharedprefs.SecureSharePreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Anchoring at the root keeps one instance for the whole tree instead of one per child scope.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // True, like hasScopeAnnotation, so the library can cache the result instead of calling the
    // constructor again.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
