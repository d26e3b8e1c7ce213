/*
 * Creates CSSOSharePreference from the root scope's Context and marks it as a root-scoped
 * singleton. AuthSharePreferenceProvider's injector receives its cssoSharePreference through this
 * type.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class CSSOSharePreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.CSSOSharePreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.CSSOSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // The Context is read from the root scope chosen below, not from the scope that started the
      // request.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.CSSOSharePreference target = new au.com.zenroto.android.feature.base.sharedprefs.CSSOSharePreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope is the top of the scope tree, so one instance can serve child scopes that
    // come and go.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Singleton plus scope flags let the library store the result and skip createInstance on later
    // lookups.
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
