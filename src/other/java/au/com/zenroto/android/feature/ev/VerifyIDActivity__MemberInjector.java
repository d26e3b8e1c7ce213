/*
 * Fills the injected fields of a VerifyIDActivity from a Toothpick scope. The base activity's own
 * injector runs first, then the dispatch manager is set.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDActivity__MemberInjector implements MemberInjector<VerifyIDActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(final VerifyIDActivity target, Scope scope) {
    // Base fields are injected first, so the whole class chain is filled from the same scope
    // before the subclass field.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
