/*
 * Assigns the five dependencies of CollectionPointSearchManager from a Toothpick scope, including
 * the cached-response preferences and the address book cache manager.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointSearchManager__MemberInjector implements MemberInjector<CollectionPointSearchManager> {
  @Override
  public void inject(CollectionPointSearchManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    // The cache manager's factory declares no scope or singleton, so unless a binding says
    // otherwise this lookup can yield a different instance from the one AddressBookManager
    // receives.
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
  }
}
