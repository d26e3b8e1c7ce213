/*
 * Injects a DigitalIdMultiFlowManager in a set order. The DigitalIdFlowManager injector first sets
 * digitalIdFlow and calls init. Then addCollectionPointAPIFlow is set and initFlows runs, so
 * initFlows sees both fields set.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdMultiFlowManager__MemberInjector implements MemberInjector<DigitalIdMultiFlowManager> {
  private MemberInjector<DigitalIdFlowManager> superMemberInjector =
      new DigitalIdFlowManager__MemberInjector();

  @Override public void inject(DigitalIdMultiFlowManager target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.addCollectionPointAPIFlow = scope.getInstance(AddCollectionPointAPIFlow.class);
    target.initFlows();
  }
}
