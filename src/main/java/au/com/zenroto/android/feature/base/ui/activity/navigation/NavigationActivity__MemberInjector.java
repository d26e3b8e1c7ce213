/*
 * Injects a NavigationActivity: BaseActivity's member injector runs first, then the
 * APCredentialStore field is set from the same scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class NavigationActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity target, Scope scope) {
    // Inherited fields come first, so BaseActivity's dependencies are in place before
    // credentialStore is looked up.
    this.superMemberInjector.inject(target, scope);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);

  }
}
