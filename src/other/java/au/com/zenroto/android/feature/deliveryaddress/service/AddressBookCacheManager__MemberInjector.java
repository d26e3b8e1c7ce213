/*
 * Fills the two fields of AddressBookCacheManager from a Toothpick scope, looking each up by
 * class; it runs after construction, so neither dependency is set until inject returns.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import android.content.Context;

import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookCacheManager__MemberInjector implements MemberInjector<AddressBookCacheManager> {
  @Override
  public void inject(AddressBookCacheManager target, Scope scope) {
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.context = scope.getInstance(Context.class);
  }
}
