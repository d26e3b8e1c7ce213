/*
 * Toothpick factory that builds a SessionManagerProvider with its no-argument constructor and then
 * injects localAppConfigManager through SessionManagerProvider__MemberInjector. It resolves from
 * the requesting scope, every annotation flag is false, and each createInstance call builds a new
 * instance.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionManagerProvider__Factory implements Factory<au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider> memberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider createInstance(Scope scope) {
    // No redirection happens, so the requesting scope is used unchanged.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider instance = new au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider();
    // The field is set after construction.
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
