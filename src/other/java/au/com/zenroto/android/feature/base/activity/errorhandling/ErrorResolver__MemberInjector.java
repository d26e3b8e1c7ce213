/*
 * Supplies an ErrorResolver with its six collaborators by looking each type up in the scope it
 * receives and assigning the result to the matching field.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ErrorResolver__MemberInjector implements MemberInjector<ErrorResolver> {
  @Override public void inject(ErrorResolver target, Scope scope) {    target.context = scope.getInstance(android.content.Context.class);
    target.uiHandler = scope.getInstance(UIHandler.class);
    target.activityErrorHandler = scope.getInstance(ActivityErrorHandler.class);
    target.logger = scope.getInstance(ILogger.class);
    // AuthErrorHandler is unscoped, so this builds a new one and runs its eight lookups in the
    // same scope inside this call.
    target.authErrorHandler = scope.getInstance(AuthErrorHandler.class);
    target.localAppConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
