/*
 * Injects a PasswordResetFlow only through the RegistrationFlow injector, since it adds no
 * injected fields of its own. Every dependency it gets is one declared by its RegistrationFlow
 * superclass.
 */
package au.com.zenroto.android.feature.passwordmanagement.flow;

import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow;
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordResetFlow__MemberInjector implements MemberInjector<PasswordResetFlow> {
  private MemberInjector<RegistrationFlow> superMemberInjector = new RegistrationFlow__MemberInjector();

  @Override
  public void inject(PasswordResetFlow target, Scope scope) {
    superMemberInjector.inject(target, scope);
  }
}
