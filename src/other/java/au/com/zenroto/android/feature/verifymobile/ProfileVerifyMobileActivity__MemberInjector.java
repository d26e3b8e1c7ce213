/*
 * Injects a ProfileVerifyMobileActivity by first filling its inherited BaseActivity fields and
 * then setting the fragment dispatch manager, with both stages using the same scope.
 */
package au.com.zenroto.android.feature.verifymobile;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileVerifyMobileActivity__MemberInjector implements MemberInjector<ProfileVerifyMobileActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProfileVerifyMobileActivity target, Scope scope) {
    // The base injection runs first, so inherited fields are set before the dispatch manager is
    // looked up.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
