/*
 * Sets the fragment's analyticsManager field from the IAnalyticsManager binding of the given
 * Toothpick scope. No other field is set and no parent injector runs.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectSuccessDialogFragment__MemberInjector implements MemberInjector<RedirectSuccessDialogFragment> {
  @Override public void inject(RedirectSuccessDialogFragment target, Scope scope) {
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
  }
}
