/*
 * Fills a VerifyDetailsActivity's injected fields from a Toothpick scope. BaseActivity's injector
 * runs first for the inherited fields, then dispatchManager is set to the scope's
 * FragmentDispatchManager.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsActivity__MemberInjector implements MemberInjector<VerifyDetailsActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VerifyDetailsActivity target, Scope scope) {
    // The same scope is used for both steps, so base and own fields come from one set of bindings.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }

}
