/*
 * Sets the analyticsManager field of an already built PropositionView from the given Toothpick
 * scope.
 */
package au.com.zenroto.android.feature.base.ui.view;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class PropositionView__MemberInjector implements MemberInjector<PropositionView> {
  @Override
  public void inject(PropositionView target, Scope scope) {
    // Calling inject again replaces the field with whatever the scope returns at that time.
    target.analyticsManager = (IAnalyticsManager) scope.getInstance(IAnalyticsManager.class);
  }
}
