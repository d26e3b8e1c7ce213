/*
 * Sets four fields on an Auth0HeadersInterceptor from the given scope: a Context, the ULP job
 * waiter, the authentication repository and the Auth0 credential store. It only assigns fields, so
 * none of them is available while the interceptor's constructor runs.
 */
package au.com.zenroto.android.feature.base.net.service;

import android.content.Context;

import au.com.zenroto.android.feature.auth0.Auth0CredentialStore;
import au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter;
import au.com.zenroto.android.feature.auth0.AuthenticationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0HeadersInterceptor__MemberInjector implements MemberInjector<Auth0HeadersInterceptor> {

  @Override
  public void inject(Auth0HeadersInterceptor target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.auth0ULPJobWaiter = scope.getInstance(Auth0ULPJobWaiter.class);
    target.authenticationRepository = scope.getInstance(AuthenticationRepository.class);
    target.credentialStore = scope.getInstance(Auth0CredentialStore.class);
  }

}
