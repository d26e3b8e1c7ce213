/*
 * Sets the manager's flow from the scope and then calls init, so init runs only after
 * passwordResetFlow is assigned.
 */
package au.com.zenroto.android.feature.passwordmanagement.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordResetFlowManager__MemberInjector implements MemberInjector<PasswordResetFlowManager> {
  @Override
  public void inject(PasswordResetFlowManager target, Scope scope) {
    target.passwordResetFlow = scope.getInstance(PasswordResetFlow.class);
    target.init();
  }
}
