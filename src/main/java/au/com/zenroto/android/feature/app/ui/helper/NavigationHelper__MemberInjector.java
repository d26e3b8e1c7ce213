/*
 * Sets NavigationHelper's only field-injected dependency, an Auth0ULPJobWaiter, from the given
 * scope. The constructor arguments are handled by the factory.
 */
package au.com.zenroto.android.feature.app.ui.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationHelper__MemberInjector implements MemberInjector<NavigationHelper> {
  @Override public void inject(NavigationHelper target, Scope scope) {
    target.auth0ULPJobWaiter = scope.getInstance(au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter.class);
  }
}
