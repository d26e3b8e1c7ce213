/*
 * Injects a NavigationActivity by running the BaseActivity injector first with the same scope and
 * then setting credentialStore. This way inherited fields are ready before the activity's own
 * field.
 */
package au.com.zenroto.android.feature.base.activity.navigation;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationActivity__MemberInjector implements MemberInjector<NavigationActivity> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseActivity> superMemberInjector =
      new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(NavigationActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
  }
}
