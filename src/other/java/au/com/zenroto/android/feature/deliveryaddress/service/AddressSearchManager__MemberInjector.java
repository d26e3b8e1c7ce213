/*
 * Sets the network API and API preferences of AddressSearchManager from the scope it is given,
 * which its factory makes the root scope.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressSearchManager__MemberInjector implements MemberInjector<AddressSearchManager> {
  @Override
  public void inject(AddressSearchManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
  }
}
