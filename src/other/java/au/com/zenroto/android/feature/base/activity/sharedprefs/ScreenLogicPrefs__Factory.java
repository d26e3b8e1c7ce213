/*
 * Builds ScreenLogicPrefs objects for Toothpick. createInstance first resolves the target scope,
 * then calls the no-argument constructor, then hands the new object to
 * ScreenLogicPrefs__MemberInjector, which fills its fields from that scope. The target scope is
 * always the root scope. The flags report both a scope annotation and a singleton annotation, so
 * Toothpick can keep one instance at the root instead of one per child scope.
 */
package au.com.zenroto.android.feature.base.activity.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs}.
 */
public final class ScreenLogicPrefs__Factory implements Factory<au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs> {
  /**
   * One injector serves every createInstance call. It holds no per-call state, so sharing it is
   * fine.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs> memberInjector = new ScreenLogicPrefs__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies are looked up from the root even when a child scope makes the request, so a
    // binding that exists only in a child scope cannot satisfy them.
    return scope.getRootScope();
  }

  @Override public au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs instance = new au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs();
    // Injection runs after construction, so the constructor cannot read applicationContext or
    // appConfigManager.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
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
}
