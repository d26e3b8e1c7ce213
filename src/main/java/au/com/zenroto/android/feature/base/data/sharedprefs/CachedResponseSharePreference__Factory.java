/*
 * Builds the cached-response preference empty, then has the member injector set its secured
 * dependency and call init. The root scope is used, and the instance is kept as a singleton.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CachedResponseSharePreference__Factory implements Factory<CachedResponseSharePreference> {
  private MemberInjector<CachedResponseSharePreference> memberInjector =
      new au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * Construction and injection are separate steps, so the object is usable only after inject
   * returns.
   */
  @Override public CachedResponseSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference target = new au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference();
    // The injector also runs init, so returning earlier would give back an uninitialized object.
    memberInjector.inject(target, targetScope);
    return target;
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

  /**
   * One instance is kept, so init runs once for the root scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
