/*
 * Fills the analyticsManager and locationPointHoursUtil fields of an ExpandableCollectionHours
 * created elsewhere; the analytics manager is looked up by its IAnalyticsManager interface.
 */
package au.com.zenroto.android.feature.locations.view;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.locations.util.LocationPointHoursUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExpandableCollectionHours__MemberInjector implements MemberInjector<ExpandableCollectionHours> {
  @Override
  public void inject(ExpandableCollectionHours target, Scope scope) {
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.locationPointHoursUtil = scope.getInstance(LocationPointHoursUtil.class);
  }
}
