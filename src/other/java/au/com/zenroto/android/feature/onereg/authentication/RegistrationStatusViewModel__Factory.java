/*
 * Toothpick factory that builds a RegistrationStatusViewModel with its no-argument constructor and
 * then lets RegistrationStatusViewModel__MemberInjector set registrationManager and userStatus. It
 * resolves from the requesting scope, every annotation flag is false, and each createInstance call
 * builds a new instance.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationStatusViewModel__Factory implements Factory<au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel> memberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel createInstance(Scope scope) {
    // No redirection happens, so the requesting scope is used as is.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel instance = new au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel();
    // The fields are set after construction, so the constructor cannot use them.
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
