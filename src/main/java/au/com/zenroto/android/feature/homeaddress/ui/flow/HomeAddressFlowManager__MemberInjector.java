/*
 * Injects a HomeAddressFlowManager by taking HomeAddressFlow from the scope and then calling init,
 * so init always sees the flow field already set.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HomeAddressFlowManager__MemberInjector implements MemberInjector<HomeAddressFlowManager> {
  @Override public void inject(HomeAddressFlowManager target, Scope scope) {
    target.homeAddressFlow = scope.getInstance(HomeAddressFlow.class);
    target.init();
  }
}
