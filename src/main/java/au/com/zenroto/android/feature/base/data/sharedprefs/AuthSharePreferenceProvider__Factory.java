/*
 * Builds the auth preference provider through its no-argument constructor. It then fills its
 * fields from the root scope with the paired member injector. The flags mark it as a root-scoped
 * singleton, so the fields are injected once.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthSharePreferenceProvider__Factory implements Factory<AuthSharePreferenceProvider> {
  /**
   * One injector is held per factory and reused for every instance it creates.
   */
  private MemberInjector<AuthSharePreferenceProvider> memberInjector =
      new au.com.zenroto.android.feature.base.data.sharedprefs.AuthSharePreferenceProvider__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public AuthSharePreferenceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.data.sharedprefs.AuthSharePreferenceProvider target = new au.com.zenroto.android.feature.base.data.sharedprefs.AuthSharePreferenceProvider();
    // Injection happens after construction, so the constructor cannot rely on any injected field.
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
   * Scope and singleton flags both true: one shared instance lives in the root scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
