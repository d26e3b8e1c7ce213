/*
 * Injects a WelcomeActivity's fields from a Toothpick scope. It first fills the inherited
 * BaseActivity fields through the parent injector, then the splash preferences and the credential
 * store.
 */
package au.com.zenroto.android.feature.intro.ui;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WelcomeActivity__MemberInjector implements MemberInjector<WelcomeActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(WelcomeActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The field named splashPrefs receives the scope's ScreenLogicPrefs binding.
    target.splashPrefs = scope.getInstance(ScreenLogicPrefs.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }

}
