/*
 * Completes an AnalyticsManager after construction by setting apiPrefs and credentialStore from
 * ApiPrefs and APCredentialStore lookups in the given scope.
 */
package au.com.zenroto.android.feature.analytics.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnalyticsManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.analytics.service.AnalyticsManager> {

  @Override public void inject(au.com.zenroto.android.feature.analytics.service.AnalyticsManager target, Scope scope) {
    target.apiPrefs = (au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.APCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
  }
}
