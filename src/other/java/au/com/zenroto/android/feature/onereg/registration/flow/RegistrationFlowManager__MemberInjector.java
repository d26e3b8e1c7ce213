/*
 * Injects a RegistrationFlowManager's RegistrationFlow from the scope and then calls init, so init
 * runs only after the flow field is set.
 */
package au.com.zenroto.android.feature.onereg.registration.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFlowManager__MemberInjector implements MemberInjector<RegistrationFlowManager> {
  @Override
  public void inject(RegistrationFlowManager target, Scope scope) {
    target.registrationFlow = scope.getInstance(RegistrationFlow.class);
    target.init();
  }
}
