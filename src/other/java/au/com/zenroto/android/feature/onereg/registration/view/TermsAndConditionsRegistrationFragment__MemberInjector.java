/*
 * Injects a TermsAndConditionsRegistrationFragment. It runs the BaseFragment injector for the
 * inherited fields first, then sets the fragment's own DataDome and web-browser-launcher fields
 * from the same scope.
 */
package au.com.zenroto.android.feature.onereg.registration.view;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import co.datadome.sdk.DataDomeSDK;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsAndConditionsRegistrationFragment__MemberInjector implements MemberInjector<TermsAndConditionsRegistrationFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(TermsAndConditionsRegistrationFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The lookup asks for DataDomeSDK.Builder, so the field holds whatever the scope binds to the
    // builder type, not a finished SDK object.
    target.dataDomeSDK = scope.getInstance(DataDomeSDK.Builder.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
