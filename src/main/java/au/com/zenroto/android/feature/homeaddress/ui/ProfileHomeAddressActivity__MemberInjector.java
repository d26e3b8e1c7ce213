/*
 * Injects a ProfileHomeAddressActivity from a Toothpick scope. BaseActivity's injector fills the
 * inherited fields first, then the activity's FragmentDispatchManager is taken from the same
 * scope.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This class is responsible for injecting members marked with @Inject annotation.
 */
public final class ProfileHomeAddressActivity__MemberInjector implements MemberInjector<ProfileHomeAddressActivity> {
  /**
   * Created once per injector and reused on every inject call.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProfileHomeAddressActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager.class);
  }
}
