/*
 * Injects a WebBrowserActivity's fields from a scope. The base activity's injector runs first, so
 * inherited fields are set before the three web-browser dependencies: a DataDomeSDK.Builder, a
 * CSSOCredentialStore and a UniqueVisitorTracking.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity}.
 */
public final class WebBrowserActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity> {
  /**
   * Created once per injector instance and reused for every inject call.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override public void inject(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.dataDomeSDK = (co.datadome.sdk.DataDomeSDK.Builder) scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    // Resolved from the same scope as the activity. UniqueVisitorTracking's factory is unscoped,
    // so without a binding elsewhere each injection receives a newly built instance.
    target.uniqueVisitorTracking = (au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking) scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.UniqueVisitorTracking.class);
  }
}
