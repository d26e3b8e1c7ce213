/*
 * Injects a LocationAndHoursLocationDetailFragment. BaseFragment's injector sets the inherited
 * fields, then the fragment's timeZoneManager and dateUtil are looked up by class in the same
 * scope.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.locations.data.GoogleTimeZoneManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member Injector that injects the dependencies for LocationAndHoursLocationDetailFragment
 */
public final class LocationAndHoursLocationDetailFragment__MemberInjector implements MemberInjector<LocationAndHoursLocationDetailFragment> {
  /**
   * One BaseFragment injector is created with each instance of this class and reused for every
   * inject call.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LocationAndHoursLocationDetailFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);

    target.timeZoneManager = (GoogleTimeZoneManager) scope.getInstance(GoogleTimeZoneManager.class);
    target.dateUtil = (DateUtil) scope.getInstance(DateUtil.class);
  }
}
