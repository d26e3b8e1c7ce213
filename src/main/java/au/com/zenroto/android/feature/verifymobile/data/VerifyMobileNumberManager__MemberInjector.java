/*
 * Sets VerifyMobileNumberManager's api field to the PostAPI instance from the given scope, with no
 * superclass step.
 */
package au.com.zenroto.android.feature.verifymobile.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileNumberManager__MemberInjector implements MemberInjector<VerifyMobileNumberManager> {
  @Override
  public void inject(VerifyMobileNumberManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
  }
}
