/*
 * Sets DeviceRegistrationManager's postAPI from the root scope that the factory passes, so the
 * manager uses the PostAPI bound at root level.
 */
package au.com.zenroto.android.feature.push.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceRegistrationManager__MemberInjector implements MemberInjector<DeviceRegistrationManager> {
  @Override
  public void inject(DeviceRegistrationManager target, Scope scope) {
    target.postAPI = scope.getInstance(PostAPI.class);
  }
}
