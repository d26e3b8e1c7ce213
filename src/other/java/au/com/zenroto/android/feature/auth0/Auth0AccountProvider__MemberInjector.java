/*
 * Sets the target's apiPrefs field from the ApiPrefs binding of the given scope. For this type,
 * that is the requesting scope itself rather than the root.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0AccountProvider__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0AccountProvider> {
  @Override public void inject(au.com.zenroto.android.feature.auth0.Auth0AccountProvider target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.auth0.Auth0AccountProvider) target).apiPrefs = (au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
  }
}
