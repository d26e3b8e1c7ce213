/*
 * Fills a UIErrorHandler's analytics manager and UIErrorHandlerProvider fields from the scope
 * passed to inject. Both lookups run each time a handler is built.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class UIErrorHandler__MemberInjector implements MemberInjector<UIErrorHandler> {
  @Override public void inject(UIErrorHandler target, Scope scope) {    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.uiErrorHandlerProvider = scope.getInstance(UIErrorHandlerProvider.class);
  }
}
