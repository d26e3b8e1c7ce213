/*
 * Sets the single auth0ULPJobWaiter field on an Auth0NavigationHelper after its constructor has
 * run, resolving it from the given scope.
 */
package au.com.zenroto.android.feature.base.helper;

import au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0NavigationHelper__MemberInjector implements MemberInjector<Auth0NavigationHelper> {

  @Override
  public void inject(Auth0NavigationHelper target, Scope scope) {
    target.auth0ULPJobWaiter = scope.getInstance(Auth0ULPJobWaiter.class);
  }

}
