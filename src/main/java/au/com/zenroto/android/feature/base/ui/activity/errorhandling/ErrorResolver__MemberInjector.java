/*
 * Gives an ErrorResolver its context, UI handler, activity error handler, logger and
 * AuthErrorHandler, all taken from one scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import android.content.Context;

import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class ErrorResolver__MemberInjector implements MemberInjector<ErrorResolver> {

    @Override
    public void inject(ErrorResolver target, Scope scope) {
        target.context = scope.getInstance(Context.class);
        target.uiHandler = scope.getInstance(UIHandler.class);
        target.activityErrorHandler = scope.getInstance(ActivityErrorHandler.class);
        target.logger = scope.getInstance(ILogger.class);
        // Resolving AuthErrorHandler can pull in its own eight dependencies, so this single lookup
        // may reach well past this class.
        target.authErrorHandler = scope.getInstance(AuthErrorHandler.class);
    }
}
