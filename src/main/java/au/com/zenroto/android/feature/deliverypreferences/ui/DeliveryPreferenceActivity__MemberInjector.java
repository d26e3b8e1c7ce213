/*
 * Injects DeliveryPreferenceActivity. BaseActivity's injector runs first, and then the web browser
 * launcher is set from the same scope.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferenceActivity__MemberInjector implements MemberInjector<DeliveryPreferenceActivity> {

  @Override
  public void inject(DeliveryPreferenceActivity target, Scope scope) {
    // The base fields are injected first, so everything BaseActivity needs is already set before
    // this class's own field.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }

  private MemberInjector<BaseActivity> superMemberInjector;

  {
    superMemberInjector = new BaseActivity__MemberInjector();
  }
}
