/*
 * Fills AddCollectionPointFinishFlow's single injected field from a scope.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointFinishFlow__MemberInjector implements MemberInjector<AddCollectionPointFinishFlow> {

  @Override
  public void inject(AddCollectionPointFinishFlow target, Scope scope) {
    // The String is looked up under the AddCollectionPointSourceTrack name, so only a String bound
    // under that name satisfies it, not a plain String binding.
    target.sourceTrack = scope.getInstance(java.lang.String.class, "au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointSourceTrack");
  }

}
