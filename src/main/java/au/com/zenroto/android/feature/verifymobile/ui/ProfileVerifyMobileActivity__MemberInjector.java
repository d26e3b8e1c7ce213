/*
 * Fills ProfileVerifyMobileActivity's injected fields from a scope: the BaseActivity fields first,
 * then dispatchManager.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileVerifyMobileActivity__MemberInjector implements MemberInjector<ProfileVerifyMobileActivity> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(ProfileVerifyMobileActivity target, Scope scope) {
    // Base fields are set first, so the base activity's dependencies are ready before
    // dispatchManager is assigned.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager.class);
  }
}
