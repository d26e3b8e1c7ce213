/*
 * Injects a PasswordResetActivity. The RegistrationActivity injector fills the inherited fields
 * first, and then the activity's own web-browser launcher and fragment dispatch manager are set
 * from the same scope.
 */
package au.com.zenroto.android.feature.passwordmanagement;

import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity;
import au.com.zenroto.android.feature.onereg.registration.RegistrationActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordResetActivity__MemberInjector implements MemberInjector<PasswordResetActivity> {
  /**
   * This injector is typed on RegistrationActivity and given the PasswordResetActivity as its
   * target, so PasswordResetActivity must be a subclass of RegistrationActivity.
   */
  private MemberInjector<RegistrationActivity> superMemberInjector = new RegistrationActivity__MemberInjector();

  @Override
  public void inject(PasswordResetActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
  }
}
