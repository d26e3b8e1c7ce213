/*
 * Sets a PropositionView's analyticsManager field to the IAnalyticsManager that the given
 * Toothpick scope resolves. No other member of the view is touched.
 */
package au.com.zenroto.android.feature.base.view;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PropositionView__MemberInjector implements MemberInjector<PropositionView> {
  @Override public void inject(PropositionView target, Scope scope) {
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
