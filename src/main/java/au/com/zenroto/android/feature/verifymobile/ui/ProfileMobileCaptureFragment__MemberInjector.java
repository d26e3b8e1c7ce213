/*
 * Fills ProfileMobileCaptureFragment's injected fields from a scope: the BaseFragment fields
 * first, then imm and googleApiClientHelper.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMobileCaptureFragment__MemberInjector implements MemberInjector<ProfileMobileCaptureFragment> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(ProfileMobileCaptureFragment target, Scope scope) {
    // Base fields are injected first. A later lookup that the scope cannot satisfy throws and
    // leaves the remaining fields unset.
    this.superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    target.googleApiClientHelper = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper.class);
  }
}
