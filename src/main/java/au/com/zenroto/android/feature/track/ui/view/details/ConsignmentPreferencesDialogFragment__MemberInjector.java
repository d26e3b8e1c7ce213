/*
 * Sets AppPreferences, InputMethodManager and IAnalyticsManager on an existing
 * ConsignmentPreferencesDialogFragment, resolving each from the given scope in that order.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentPreferencesDialogFragment__MemberInjector implements MemberInjector<ConsignmentPreferencesDialogFragment> {
  @Override
  public void inject(ConsignmentPreferencesDialogFragment target, Scope scope) {
    target.appPreferences = scope.getInstance(AppPreferences.class);
    // The InputMethodManager is resolved from the scope rather than looked up from a Context, so
    // tests or child scopes can rebind it.
    target.imm = scope.getInstance(InputMethodManager.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
