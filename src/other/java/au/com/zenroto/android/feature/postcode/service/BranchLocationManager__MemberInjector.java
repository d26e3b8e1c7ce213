/*
 * Sets BranchLocationManager's db field from the given Toothpick scope.
 */
package au.com.zenroto.android.feature.postcode.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchLocationManager__MemberInjector implements MemberInjector<BranchLocationManager> {
  @Override
  public void inject(BranchLocationManager target, Scope scope) {
    // This reads the scope's IBranchLocationDataProvider binding.
    target.db = scope.getInstance(IBranchLocationDataProvider.class);
  }
}
