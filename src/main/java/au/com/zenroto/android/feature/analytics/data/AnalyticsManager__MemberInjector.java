/*
 * Fills the apiPrefs and credentialStore fields of an already built AnalyticsManager from the
 * given scope; its factory calls this right after construction, with the root scope.
 */
package au.com.zenroto.android.feature.analytics.data;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnalyticsManager__MemberInjector implements MemberInjector<AnalyticsManager> {
    @Override
    public void inject(AnalyticsManager target, Scope scope) {
        target.apiPrefs = scope.getInstance(ApiPrefs.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
    }
}
