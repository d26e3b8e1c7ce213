/*
 * Sets a DeliveryPreferencesManager's api field to the PostAPI from the given scope; the factory
 * calls it right after construction, passing the root scope.
 */
package au.com.zenroto.android.feature.deliverypreferences.service;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferencesManager__MemberInjector implements MemberInjector<DeliveryPreferencesManager> {
  @Override
  public void inject(DeliveryPreferencesManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
  }
}
