/*
 * Injects a CollectionDelegationActivity's fields from a Toothpick scope. The base activity
 * injector runs first so inherited fields are set, then dispatchManager is read from the same
 * scope.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationActivity__MemberInjector implements MemberInjector<CollectionDelegationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(CollectionDelegationActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // getInstance fails if the scope has no binding for FragmentDispatchManager.
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
