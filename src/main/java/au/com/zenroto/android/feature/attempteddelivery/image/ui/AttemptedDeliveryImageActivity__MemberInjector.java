/*
 * Injects an AttemptedDeliveryImageActivity in two steps: first the fields it inherits from
 * BaseActivity, through BaseActivity's own injector, then its own web browser launcher.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttemptedDeliveryImageActivity__MemberInjector implements MemberInjector<AttemptedDeliveryImageActivity> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseActivity> superMemberInjector =
      new au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector();

  @Override public void inject(AttemptedDeliveryImageActivity target, Scope scope) {
    // Both steps get the same scope, so inherited and own fields resolve from one place.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher.class);
  }
}
