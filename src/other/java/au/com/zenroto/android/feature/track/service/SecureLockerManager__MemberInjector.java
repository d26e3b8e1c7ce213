/*
 * Sets the one api field of a SecureLockerManager to the PostAPI binding found in the given scope;
 * there is no parent injector to run first.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.SecureLockerManager} */
public final class SecureLockerManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.SecureLockerManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.track.service.SecureLockerManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
  }
}
