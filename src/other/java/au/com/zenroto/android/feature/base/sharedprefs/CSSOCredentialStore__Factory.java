/*
 * Builds a CSSOCredentialStore around an APSharedPreferences fetched from the root scope. The
 * store is reported as a scoped singleton there, so every scope that resolves this factory shares
 * one store.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class CSSOCredentialStore__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // Unlike the siblings that take a Context, this one takes another preference wrapper. An
      // APSharedPreferences binding therefore has to be reachable from the root scope for this
      // call to succeed.
      au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences p0 = targetScope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences.class);
      au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore target = new au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Pinning to the root means the store and its APSharedPreferences argument are resolved in the
    // same scope.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With the scope flag also true, the library can keep the first store it builds instead of
    // calling the constructor again.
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
