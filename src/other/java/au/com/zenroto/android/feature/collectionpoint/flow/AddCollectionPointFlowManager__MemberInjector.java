/*
 * Fills the four flow fields of an AddCollectionPointFlowManager from the scope, then calls its
 * init method.
 */
package au.com.zenroto.android.feature.collectionpoint.flow;

import au.com.zenroto.android.feature.ev.flow.AddCollectionPointAPIFlow;
import au.com.zenroto.android.feature.ev.flow.HeightRequirementsFlow;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link AddCollectionPointFlowManager}.
 */
@SuppressWarnings("unused")
public final class AddCollectionPointFlowManager__MemberInjector implements MemberInjector<AddCollectionPointFlowManager> {
  @Override
  public void inject(AddCollectionPointFlowManager target, Scope scope) {
    target.addCollectionPointFlow = scope.getInstance(AddCollectionPointFlow.class);
    target.heightRequirementsFlow = scope.getInstance(HeightRequirementsFlow.class);
    target.addCollectionPointAPIFlow = scope.getInstance(AddCollectionPointAPIFlow.class);
    target.addCollectionPointFinishFlow = scope.getInstance(AddCollectionPointFinishFlow.class);
    // Runs last so that init sees all four flows already assigned. Moving it above the lookups
    // would leave those fields unset when it runs.
    target.init();
  }
}
