package au.com.zenroto.android.feature.wear.data;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * INTERNAL USE ONLY.
 * <p>
 * This class is part of the Toothpick injection framework.
 */
@SuppressWarnings("unchecked")
public final class WearSyncHelper__MemberInjector implements MemberInjector<WearSyncHelper> {

  @Override
  public void inject(WearSyncHelper target, Scope scope) {
    // RxWear must be bound in the root scope, since that is the scope passed here.
    target.rxWear = scope.getInstance(com.patloew.rxwear.RxWear.class);
  }

}
