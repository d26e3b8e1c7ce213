/*
 * Gives AddCollectionPointFlowManager its four sub-flows from the scope it is injected in, then
 * calls its init method.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointFlowManager__MemberInjector implements MemberInjector<AddCollectionPointFlowManager> {

  @Override
  public void inject(AddCollectionPointFlowManager target, Scope scope) {
    target.addCollectionPointFlow = scope.getInstance(au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlow.class);
    target.heightRequirementsFlow = scope.getInstance(au.com.zenroto.android.feature.ev.ui.flow.HeightRequirementsFlow.class);
    target.addCollectionPointAPIFlow = scope.getInstance(au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow.class);
    target.addCollectionPointFinishFlow = scope.getInstance(au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFinishFlow.class);
    // init runs only after all four fields are assigned, so it can use every sub-flow; calling it
    // before those assignments would leave fields still unset when it runs.
    target.init();
  }

}
