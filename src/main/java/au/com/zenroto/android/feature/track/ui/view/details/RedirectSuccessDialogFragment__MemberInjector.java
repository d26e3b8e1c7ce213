/*
 * Sets the dialog's analyticsManager from the scope, its only injected dependency.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectSuccessDialogFragment__MemberInjector implements MemberInjector<RedirectSuccessDialogFragment> {
  @Override
  public void inject(RedirectSuccessDialogFragment target, Scope scope) {
    // Inject must run before the dialog reports any analytics event.
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
