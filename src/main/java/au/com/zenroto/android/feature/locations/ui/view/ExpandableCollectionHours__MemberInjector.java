/*
 * Supplies an ExpandableCollectionHours with an analytics manager and a LocationPointHoursUtil,
 * each looked up by type in the scope passed to inject.
 */
package au.com.zenroto.android.feature.locations.ui.view;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.locations.ui.view.ExpandableCollectionHours}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpandableCollectionHours__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.locations.ui.view.ExpandableCollectionHours> {

  @Override
  public void inject(au.com.zenroto.android.feature.locations.ui.view.ExpandableCollectionHours target, Scope scope) {
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    // The hours util's own factory binds it as a root-scope singleton, so every view injected this
    // way shares one instance.
    target.locationPointHoursUtil = scope.getInstance(au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil.class);
  }

}
