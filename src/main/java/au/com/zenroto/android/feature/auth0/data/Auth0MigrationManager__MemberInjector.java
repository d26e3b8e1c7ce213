/*
 * Sets two fields of an Auth0MigrationManager from the given scope, which the factory always
 * passes as the root: the PostAPI service and the CSSOCredentialStore.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0MigrationManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager target, Scope scope) {
    // Both lookups are by class alone, so each field receives whatever single binding the root
    // holds for that type.
    target.postApi = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore.class);
  }
}
