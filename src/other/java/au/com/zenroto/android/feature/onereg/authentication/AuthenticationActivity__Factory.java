/*
 * Toothpick factory that builds an AuthenticationActivity with its no-argument constructor and
 * then fills its fields through AuthenticationActivity__MemberInjector, using the requesting
 * scope. Every annotation flag returns false, so no scoping, singleton or releasable behaviour is
 * declared.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthenticationActivity__Factory implements Factory<au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity> memberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity createInstance(Scope scope) {
    // The target scope is the requesting scope unchanged, so dependencies resolve from wherever
    // the request came.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity instance = new au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity();
    // Injection runs after construction, so the constructor cannot rely on any injected field.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
