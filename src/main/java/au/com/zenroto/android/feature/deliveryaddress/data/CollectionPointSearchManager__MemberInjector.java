/*
 * Sets the five dependency fields of a CollectionPointSearchManager by direct assignment. It pulls
 * the API, cached-response preferences, credential store, API preferences and
 * AddressBookCacheManager from the given scope.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointSearchManager__MemberInjector implements MemberInjector<CollectionPointSearchManager> {
  @Override
  public void inject(CollectionPointSearchManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    // When this is resolved through AddressBookCacheManager__Factory, which reports no scope or
    // singleton annotation, each request creates a new instance. That instance is separate from
    // the one AddressBookManager receives.
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
  }
}
