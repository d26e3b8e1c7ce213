/*
 * Sets the apiPrefs field of an Auth0AccountProvider from the ApiPrefs binding of the given scope,
 * keyed by class alone. The factory calls this right after construction.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0AccountProvider__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider target, Scope scope) {
    target.apiPrefs = (au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs.class);
  }
}
