/*
 * Fills the injected fields of an AuthenticationActivity from a Toothpick scope. The BaseActivity
 * injector runs first, and then nine fields are each resolved by class from that same scope.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthenticationActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity> {
  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseActivity> superMemberInjector =
      new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity target, Scope scope) {
    // Injects the superclass fields first so base state is in place. Dropping this call leaves
    // every BaseActivity field unset.
    this.superMemberInjector.inject(target, scope);
    target.inputManager = scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    // When CSSOSessionManager__Factory supplies this binding, it resolves against the root scope
    // rather than this one.
    target.cssoSessionManager = scope.getInstance(au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager.class);
    target.registrationManager = scope.getInstance(au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager.class);
    target.playServicesUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil.class);
    // The field receives the DataDomeSDK.Builder itself, not a built SDK.
    target.dataDomeSDK = scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
    target.accessibilityManager = scope.getInstance(android.view.accessibility.AccessibilityManager.class);
    target.pendingDeeplinkManager = scope.getInstance(au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager.class);
    // CSSOSessionManager__MemberInjector also requests this same type.
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
  }
}
