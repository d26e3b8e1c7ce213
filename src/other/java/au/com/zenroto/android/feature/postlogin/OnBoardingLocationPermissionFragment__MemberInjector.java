/*
 * Injects an OnBoardingLocationPermissionFragment by first running BaseFragment__MemberInjector on
 * it, then setting its screePrefs field from the scope's ScreenLogicPrefs binding.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingLocationPermissionFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseFragment> superMemberInjector;

  public OnBoardingLocationPermissionFragment__MemberInjector() {
    superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector();
  }

  @Override
  public void inject(au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The field is named screePrefs, so renaming it in the fragment means changing this assignment
    // as well.
    target.screePrefs = scope.getInstance(au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs.class);
  }
}
