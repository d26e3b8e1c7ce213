/*
 * Injects an AddCollectionPointMapFragment. It fills the APMapFragment fields first, then sets
 * collectionPointSearchManager from the same scope.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointMapFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.locations.APMapFragment> superMemberInjector = new au.com.zenroto.android.feature.base.activity.locations.APMapFragment__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.collectionpoint.AddCollectionPointMapFragment target, Scope scope) {
    // Base injection comes first, so the fields of the APMapFragment parent are set before this
    // subclass's own dependency.
    this.superMemberInjector.inject(target, scope);
    target.collectionPointSearchManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.CollectionPointSearchManager.class);
  }

}
