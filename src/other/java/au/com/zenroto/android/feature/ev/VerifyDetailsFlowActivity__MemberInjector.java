/*
 * Fills a VerifyDetailsFlowActivity's injected fields from a Toothpick scope. BaseActivity's
 * injector runs first for the inherited fields, then dispatchManager is set from the scope's
 * FragmentDispatchManager.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFlowActivity__MemberInjector implements MemberInjector<VerifyDetailsFlowActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VerifyDetailsFlowActivity target, Scope scope) {
    // Using the same scope keeps base and subclass fields resolved from one set of bindings.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }

}
