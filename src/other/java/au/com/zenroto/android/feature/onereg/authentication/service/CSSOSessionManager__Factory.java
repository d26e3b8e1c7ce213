/*
 * Toothpick factory that creates a CSSOSessionManager with its no-argument constructor and injects
 * it from the root scope, whatever scope asked for it. The scope and singleton flags return true,
 * so Toothpick treats the result as a singleton of the root scope.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOSessionManager__Factory implements Factory<au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager> memberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager instance = new au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager();
    // Injection uses the root scope, so all eleven dependencies must be resolvable there.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root scope keeps the single instance from being bound to the child scope
    // that first requested it.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
