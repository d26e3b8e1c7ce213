/*
 * Gives a SecureLockerManager its PostAPI client by looking it up in the scope passed in. Its
 * factory leaves that scope as the one that made the request.
 */
package au.com.zenroto.android.feature.track.parcellocker.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SecureLockerManager__MemberInjector implements MemberInjector<SecureLockerManager> {
  @Override public void inject(SecureLockerManager target, Scope scope) {
    target.api= scope.getInstance(PostAPI.class);
  }
}
