/*
 * Assigns the context and dateUtil fields of a LocationPointHoursUtil from the scope it receives;
 * its factory passes the root scope.
 */
package au.com.zenroto.android.feature.locations.util;

import android.content.Context;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationPointHoursUtil__MemberInjector implements MemberInjector<LocationPointHoursUtil> {
  @Override
  public void inject(LocationPointHoursUtil target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.dateUtil = scope.getInstance(DateUtil.class);
  }
}
