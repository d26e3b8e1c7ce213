package au.com.zenroto.android.feature.push.service;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Facilitates field injection into a specific class. This is used
 * internally.
 */
public final class DeviceRegistrationManager__MemberInjector
    implements MemberInjector<DeviceRegistrationManager> {

  @Override
  public void inject(DeviceRegistrationManager target, Scope scope) {
    // The factory hands this injector the root scope, so PostAPI is resolved there and not in the
    // caller's scope.
    target.postAPI = scope.getInstance(PostAPI.class);
  }
}
