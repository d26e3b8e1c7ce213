/*
 * Sets apiFlow from the scope's AddCollectionPointAPIFlow. Unlike the digital-ID manager
 * injectors, it calls no initializer afterwards.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsMultiFlowManager__MemberInjector implements MemberInjector<VerifyDetailsMultiFlowManager> {
  @Override public void inject(VerifyDetailsMultiFlowManager target, Scope scope) {
    target.apiFlow = scope.getInstance(AddCollectionPointAPIFlow.class);
  }
}
