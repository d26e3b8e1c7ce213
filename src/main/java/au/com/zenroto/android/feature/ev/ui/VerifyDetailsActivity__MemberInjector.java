/*
 * Injects a VerifyDetailsActivity from a Toothpick scope. BaseActivity's injector sets the
 * inherited fields first, then the FragmentDispatchManager is assigned directly; a failure in the
 * base step leaves the dispatch manager unset.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VerifyDetailsActivity__MemberInjector implements MemberInjector<VerifyDetailsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VerifyDetailsActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.dispatchManager = (FragmentDispatchManager) scope.getInstance(FragmentDispatchManager.class);
  }
}
