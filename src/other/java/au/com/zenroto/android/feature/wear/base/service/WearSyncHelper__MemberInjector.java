/*
 * Sets the helper's rxWear field to the RxWear instance bound in the given scope, its only
 * dependency.
 */
package au.com.zenroto.android.feature.wear.base.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearSyncHelper__MemberInjector implements MemberInjector<WearSyncHelper> {
  @Override
  public void inject(WearSyncHelper target, Scope scope) {
    target.rxWear = scope.getInstance(com.patloew.rxwear.RxWear.class);
  }
}
