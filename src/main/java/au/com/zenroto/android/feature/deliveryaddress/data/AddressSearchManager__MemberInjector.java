/*
 * Assigns the PostAPI and ApiPrefs fields of an AddressSearchManager from the given scope, which
 * its factory sets to the root scope. Both fields must remain non-private for this direct access.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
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
