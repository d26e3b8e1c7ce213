/*
 * Sets the three dependency fields of a ConsignmentPreferencesDialogFragment from the given scope.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentPreferencesDialogFragment__MemberInjector implements MemberInjector<ConsignmentPreferencesDialogFragment> {
  @Override
  public void inject(ConsignmentPreferencesDialogFragment target, Scope registry) {
    target.appPreferences = registry.getInstance(AppPreferences.class);
    // The input method manager is resolved like any other binding, so it must be available in this
    // scope or a parent.
    target.imm = registry.getInstance(InputMethodManager.class);
    target.analyticsManager = registry.getInstance(IAnalyticsManager.class);
  }
}
