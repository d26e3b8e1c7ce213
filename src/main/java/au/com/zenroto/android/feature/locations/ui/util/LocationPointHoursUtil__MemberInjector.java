/*
 * Fills a LocationPointHoursUtil's context and dateUtil fields by looking each type up in the
 * given scope. The factory passes the root scope, so both come from root-level bindings.
 */
package au.com.zenroto.android.feature.locations.ui.util;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationPointHoursUtil__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil> {

  @Override
  public void inject(au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil target, Scope scope) {
    // The target's fields are assigned directly, so they cannot be private.
    target.context = scope.getInstance(android.content.Context.class);
    target.dateUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.format.DateUtil.class);
  }

}
