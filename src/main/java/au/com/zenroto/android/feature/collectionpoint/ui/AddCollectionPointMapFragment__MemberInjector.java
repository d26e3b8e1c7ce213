/*
 * Injects AddCollectionPointMapFragment. The APMapFragment injector runs first on the same scope,
 * then collectionPointSearchManager is fetched from that scope, so inherited fields are ready
 * first.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment;
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.data.CollectionPointSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for AddCollectionPointMapFragment
public final class AddCollectionPointMapFragment__MemberInjector implements MemberInjector<AddCollectionPointMapFragment> {
  /**
   * Created once with this injector and reused for every target it injects.
   */
  private MemberInjector<APMapFragment> superMemberInjector = new APMapFragment__MemberInjector();

  @Override 
  public void inject(AddCollectionPointMapFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.collectionPointSearchManager = scope.getInstance(CollectionPointSearchManager.class);
  }
}
