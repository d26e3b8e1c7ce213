/*
 * Fills a VerifyDetailsFragment's injected fields from a Toothpick scope. BaseFragment's injector
 * handles the inherited fields first, then consumerDetailsManager is set from the same scope.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFragment__MemberInjector implements MemberInjector<VerifyDetailsFragment> {

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyDetailsFragment target, Scope scope) {
    // Base fields are injected before the fragment's own field.
    this.superMemberInjector.inject(target, scope);
    target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
  }

}
