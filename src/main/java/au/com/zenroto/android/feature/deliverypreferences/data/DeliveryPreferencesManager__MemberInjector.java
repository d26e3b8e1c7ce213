/*
 * Sets DeliveryPreferencesManager's api field to the PostAPI instance resolved from the given
 * scope. The direct assignment needs that field to be visible within this package.
 */
package au.com.zenroto.android.feature.deliverypreferences.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferencesManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
  }

}
