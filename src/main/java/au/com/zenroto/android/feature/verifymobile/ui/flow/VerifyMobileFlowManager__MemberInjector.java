/*
 * Fills the manager's verifyMobileNumberFlow field from the scope and then calls init, so init
 * runs only after that field is set.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFlowManager__MemberInjector implements MemberInjector<VerifyMobileFlowManager> {
  @Override
  public void inject(VerifyMobileFlowManager target, Scope scope) {
    target.verifyMobileNumberFlow = scope.getInstance(VerifyMobileFlow.class);
    target.init();
  }
}
