/*
 * Fills the injected fields of a VerifyIDAddCollectionPointActivity from a Toothpick scope.
 * BaseActivity's injector runs first, then the dispatch manager is set from the same scope.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDAddCollectionPointActivity__MemberInjector implements MemberInjector<VerifyIDAddCollectionPointActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(final VerifyIDAddCollectionPointActivity target, Scope scope) {
    // The base injector runs before the subclass field is set, so every inherited dependency is in
    // place first.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
