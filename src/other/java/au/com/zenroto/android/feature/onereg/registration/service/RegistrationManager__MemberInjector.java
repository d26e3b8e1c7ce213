/*
 * Fills a RegistrationManager's API, credential-store and API-preference fields from the given
 * scope. It writes to the fields directly, so they cannot be private, and each type is looked up
 * on its own.
 */
package au.com.zenroto.android.feature.onereg.registration.service;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationManager__MemberInjector implements MemberInjector<RegistrationManager> {
  @Override
  public void inject(RegistrationManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
  }
}
