/*
 * Fills VerifyIDAddCollectionPointActivity's injectable fields from a Toothpick scope, first the
 * fields from BaseActivity through the base injector, then dispatchManager.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDAddCollectionPointActivity__MemberInjector implements MemberInjector<VerifyIDAddCollectionPointActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VerifyIDAddCollectionPointActivity target, Scope scope) {
    // The base injector runs first, so inherited fields are in place before dispatchManager is
    // resolved from the same scope.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
