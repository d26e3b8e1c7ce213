/*
 * Sets DeliveryImageManager's api field to the PostAPI instance that the given scope resolves. The
 * field is assigned directly, so it must stay visible within this package.
 */
package au.com.zenroto.android.feature.deliveryimage.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryImageManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
  }

}
