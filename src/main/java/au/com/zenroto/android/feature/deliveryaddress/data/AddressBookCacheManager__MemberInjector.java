/*
 * Sets the two dependency fields of an AddressBookCacheManager from a Toothpick scope by direct
 * assignment. Because of that, those fields must stay non-private, and they are null until inject
 * runs.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import android.content.Context;

import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookCacheManager__MemberInjector implements MemberInjector<AddressBookCacheManager> {
  @Override
  public void inject(AddressBookCacheManager target, Scope scope) {
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.context = scope.getInstance(Context.class);
  }
}
