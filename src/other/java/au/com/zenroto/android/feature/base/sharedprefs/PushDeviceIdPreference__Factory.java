/*
 * Creates PushDeviceIdPreference from the root-scoped Context and flags it as a root-scoped
 * singleton. Callers anywhere in the scope tree can then receive the same preference object.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class PushDeviceIdPreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // Looked up in targetScope, which is the root, so only a Context visible there is passed to
      // the constructor.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference target = new au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the top of the scope tree rather than the requesting scope, so the instance is not
    // tied to that scope's lifetime.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With hasScopeAnnotation also true, the library can store the built object in the root scope
    // and return it on later lookups.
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
