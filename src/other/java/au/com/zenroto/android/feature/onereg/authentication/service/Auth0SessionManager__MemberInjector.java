/*
 * Injects an Auth0SessionManager by running CSSOSessionManager__MemberInjector for the inherited
 * fields and then adding authenticationRepository.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0SessionManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager> superMemberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager target, Scope scope) {
    // Skipping this call leaves all eleven inherited CSSOSessionManager fields unset.
    this.superMemberInjector.inject(target, scope);
    target.authenticationRepository = scope.getInstance(au.com.zenroto.android.feature.auth0.AuthenticationRepository.class);
  }
}
