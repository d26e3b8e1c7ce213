/*
 * Builds an AuthSharePreferenceProvider with its no-argument constructor, then fills its fields
 * through the paired member injector. Both steps use the root scope. The type is declared a scoped
 * singleton, so later requests from any scope can share that one object.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthSharePreferenceProvider__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider> {
  /**
   * One injector is created with the factory and reused on every createInstance call. It only
   * reads from the scope it is handed, so sharing it across calls carries no state.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider> memberInjector = new au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider target = new au.com.zenroto.android.feature.base.sharedprefs.AuthSharePreferenceProvider();
      // Injection has to come after construction and use the same root scope. Without it, the
      // object would be returned with its four reference fields still null.
      memberInjector.inject(target, targetScope);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the root scope here also makes the injected fields resolve against root bindings, not
    // against those of the requesting child.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Marked as a singleton, so createInstance and its injection run once per root scope rather
    // than on every lookup.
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
