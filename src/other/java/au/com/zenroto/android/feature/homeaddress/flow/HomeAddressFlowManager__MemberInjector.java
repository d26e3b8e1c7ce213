/*
 * Assigns homeAddressFlow from the scope and only then calls init, so init always runs with the
 * flow field already set.
 */
package au.com.zenroto.android.feature.homeaddress.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HomeAddressFlowManager__MemberInjector implements MemberInjector<HomeAddressFlowManager> {
  @Override
  public void inject(HomeAddressFlowManager target, Scope scope) {
    target.homeAddressFlow = scope.getInstance(HomeAddressFlow.class);
    target.init();
  }
}
