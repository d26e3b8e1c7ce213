/*
 * Resolves the two collaborators of a UIErrorHandler from the given scope and assigns them
 * directly to its non-private fields.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class UIErrorHandler__MemberInjector implements MemberInjector<UIErrorHandler> {

    @Override
    public void inject(UIErrorHandler target, Scope scope) {
        target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
        target.uiErrorHandlerProvider = scope.getInstance(UIErrorHandlerProvider.class);
    }
}
