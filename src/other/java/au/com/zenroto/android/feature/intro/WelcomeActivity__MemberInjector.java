/*
 * Injects a WelcomeActivity's fields from a Toothpick scope. It runs the BaseActivity injector
 * first, then sets splashPrefs and credentialStore from the scope's bindings for ScreenLogicPrefs
 * and APCredentialStore.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WelcomeActivity__MemberInjector implements MemberInjector<WelcomeActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(WelcomeActivity target, Scope scope) {
    // Base fields go in before the subclass fields, so anything in BaseActivity is already set
    // when these two are assigned.
    this.superMemberInjector.inject(target, scope);
    target.splashPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }
}
