/*
 * Sets the fragment's analyticsManager field from the given scope, looking it up by the
 * IAnalyticsManager type rather than by any concrete class.
 */
package au.com.zenroto.android.feature.deliveryaddress.dialog;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointFeedbackFragment__MemberInjector implements MemberInjector<CollectionPointFeedbackFragment> {
  @Override
  public void inject(CollectionPointFeedbackFragment target, Scope scope) {
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
