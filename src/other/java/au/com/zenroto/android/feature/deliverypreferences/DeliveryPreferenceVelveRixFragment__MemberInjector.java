/*
 * Injects DeliveryPreferenceVelveRixFragment: BaseFragment's injector sets the inherited fields
 * first, then the web browser launcher is read from the same scope.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceVelveRixFragment__MemberInjector implements MemberInjector<DeliveryPreferenceVelveRixFragment> {
  private MemberInjector<BaseFragment> superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override
  public void inject(DeliveryPreferenceVelveRixFragment target, Scope scope) {
    // Skipping this call would leave every inherited BaseFragment field unset.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
