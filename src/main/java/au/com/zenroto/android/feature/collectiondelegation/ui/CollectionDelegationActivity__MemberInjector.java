/*
 * Fills the delegation activity's injected fields from a Toothpick scope. The base activity
 * injector runs first for the inherited fields, then the fragment dispatch manager is fetched from
 * the same scope.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationActivity__MemberInjector implements MemberInjector<CollectionDelegationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(CollectionDelegationActivity target, Scope scope) {
    // Base injection comes first, so inherited fields are set before this subclass's own field.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
