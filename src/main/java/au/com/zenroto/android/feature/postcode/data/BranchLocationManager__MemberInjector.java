/*
 * Sets the db field of a BranchLocationManager to the IBranchLocationDataProvider bound in the
 * given scope, which the factory passes as the root scope.
 */
package au.com.zenroto.android.feature.postcode.data;

import au.com.zenroto.android.feature.postcode.data.database.IBranchLocationDataProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchLocationManager__MemberInjector implements MemberInjector<BranchLocationManager> {

  @Override
  public void inject(BranchLocationManager target, Scope scope) {
    target.db = scope.getInstance(IBranchLocationDataProvider.class);
  }
}
