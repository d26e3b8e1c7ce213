/*
 * Fills VerifyDetailsFragment's injectable fields from a Toothpick scope: first the BaseFragment
 * fields through the base injector, then consumerDetailsManager.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFragment__MemberInjector implements MemberInjector<VerifyDetailsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyDetailsFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before the fragment's own field.
    this.superMemberInjector.inject(target, scope);
    // The fragment gets whichever ConsumerDetailsManager the given scope supplies.
    target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
  }
}
