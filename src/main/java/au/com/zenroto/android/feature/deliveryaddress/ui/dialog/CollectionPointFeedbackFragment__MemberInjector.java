/*
 * Sets the fragment's analyticsManager field to the IAnalyticsManager instance the given scope
 * supplies. The factory calls this right after constructing the fragment.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.dialog;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointFeedbackFragment__MemberInjector implements MemberInjector<CollectionPointFeedbackFragment> {
  @Override public void inject(CollectionPointFeedbackFragment target, Scope scope) {
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
