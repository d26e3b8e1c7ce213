/*
 * Fills the injectable fields of VerifyDetailsFlowActivity from a Toothpick scope: first the
 * fields inherited from BaseActivity, through the base injector, then dispatchManager.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFlowActivity__MemberInjector implements MemberInjector<VerifyDetailsFlowActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VerifyDetailsFlowActivity target, Scope scope) {
    // Base fields are set before the subclass field, so anything the base injector assigns is
    // already in place when dispatchManager is resolved from the same scope.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
