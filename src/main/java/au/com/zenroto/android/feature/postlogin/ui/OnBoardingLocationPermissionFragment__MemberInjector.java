/*
 * Injects an OnBoardingLocationPermissionFragment: the BaseFragment injector fills inherited
 * fields first, then screePrefs receives the ScreenLogicPrefs instance from the same Toothpick
 * scope.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnBoardingLocationPermissionFragment__MemberInjector implements MemberInjector<OnBoardingLocationPermissionFragment> {

  // Created once per injector, so this one BaseFragment injector serves every inject call.
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public  void inject(OnBoardingLocationPermissionFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);

    target.screePrefs = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs.class);

  }
}
