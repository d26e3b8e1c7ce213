/*
 * Injects a ProfileMobileCaptureFragment in two stages from a single scope. It first fills the
 * inherited BaseFragment fields, then sets the input method manager and the Google API client
 * helper.
 */
package au.com.zenroto.android.feature.verifymobile;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.helper.GoogleApiClientHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMobileCaptureFragment__MemberInjector implements MemberInjector<ProfileMobileCaptureFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProfileMobileCaptureFragment target, Scope scope) {
    // Leaving out this call would leave every inherited field unset, even though this fragment's
    // own fields would still be filled.
    this.superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(InputMethodManager.class);
    target.googleApiClientHelper = scope.getInstance(GoogleApiClientHelper.class);
  }
}
