/*
 * Sets the manager's api field to the PostAPI bound in the given scope; no other setup runs after
 * it.
 */
package au.com.zenroto.android.feature.verifymobile.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileNumberManager__MemberInjector implements MemberInjector<VerifyMobileNumberManager> {
  @Override
  public void inject(VerifyMobileNumberManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
  }
}
