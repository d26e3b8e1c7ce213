/*
 * Fills the injected fields of ProfileHomeAddressActivity from a Toothpick scope, first
 * BaseActivity's fields through that class's injector, then dispatchManager.
 */
package au.com.zenroto.android.feature.homeaddress;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileHomeAddressActivity__MemberInjector implements MemberInjector<ProfileHomeAddressActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProfileHomeAddressActivity target, Scope scope) {
    // The base fields are injected first, so the subclass field is set on a fully injected base.
    this.superMemberInjector.inject(target, scope);
    // Resolves FragmentDispatchManager from the same scope as the base fields.
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
