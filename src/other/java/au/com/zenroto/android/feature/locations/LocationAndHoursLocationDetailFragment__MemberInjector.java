/*
 * Injects a LocationAndHoursLocationDetailFragment. BaseFragment's injector fills the inherited
 * fields first. Then a GoogleTimeZoneManager and a DateUtil are fetched from the same scope into
 * the fragment's own fields.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.locations.service.GoogleTimeZoneManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursLocationDetailFragment__MemberInjector implements MemberInjector<LocationAndHoursLocationDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LocationAndHoursLocationDetailFragment target, Scope scope) {
    // Running the base injector first sets the inherited fields before the fragment-specific ones.
    // Each getInstance call resolves its type in the scope the factory passed in.
    this.superMemberInjector.inject(target, scope);
    target.timeZoneManager = scope.getInstance(GoogleTimeZoneManager.class);
    target.dateUtil = scope.getInstance(DateUtil.class);
  }
}
