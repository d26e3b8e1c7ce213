/*
 * Produces a CachedResponseSharePreference in two steps: an empty construction, then member
 * injection against the root scope. The injection also sets the secured-cache field and calls
 * init. The type is declared a root-scoped singleton, so that sequence runs for the single kept
 * instance rather than on each request.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CachedResponseSharePreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference> {
  /**
   * Held for the factory's lifetime and reused on each call. The injector keeps no fields, so
   * reuse does not carry data between targets.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference> memberInjector = new au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference target = new au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference();
      // Needed before returning, because injection assigns securedCachedResponseSharePreference
      // and then calls init. Skipping it would hand out an object that never ran init.
      memberInjector.inject(target, targetScope);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Root scope, so the injected secured wrapper is the root-scoped singleton and not a
    // child-scope binding.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
