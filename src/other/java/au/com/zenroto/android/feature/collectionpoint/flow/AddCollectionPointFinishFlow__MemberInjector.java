/*
 * Sets the sourceTrack field of an AddCollectionPointFinishFlow from the scope by looking up a
 * String bound under a qualifying name. That name must match the one used where the value is
 * bound.
 */
package au.com.zenroto.android.feature.collectionpoint.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link AddCollectionPointFinishFlow}.
 */
@SuppressWarnings("unused")
public final class AddCollectionPointFinishFlow__MemberInjector implements MemberInjector<AddCollectionPointFinishFlow> {
  @Override
  public void inject(AddCollectionPointFinishFlow target, Scope scope) {
    target.sourceTrack = scope.getInstance(String.class, "au.com.zenroto.android.feature.collectionpoint.flow.AddCollectionPointSourceTrack");

  }
}
