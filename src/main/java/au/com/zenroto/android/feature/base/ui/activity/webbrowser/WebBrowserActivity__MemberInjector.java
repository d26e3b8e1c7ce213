/*
 * Injects a WebBrowserActivity's fields from a Toothpick scope: BaseActivity's fields first
 * through its own injector, then a DataDome SDK builder and a UniqueVisitorTracking.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;

import co.datadome.sdk.DataDomeSDK;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebBrowserActivity__MemberInjector implements MemberInjector<WebBrowserActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(WebBrowserActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The field receives the DataDomeSDK.Builder binding, not a built SDK instance.
    target.dataDomeSDK = scope.getInstance(DataDomeSDK.Builder.class);
    target.uniqueVisitorTracking = scope.getInstance(UniqueVisitorTracking.class);
  }
}
