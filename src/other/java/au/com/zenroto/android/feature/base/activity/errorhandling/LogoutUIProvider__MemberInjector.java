/*
 * Supplies a LogoutUIProvider with a lifecycle owner, a session manager and an
 * AsyncLoadingTransformerProvider, each read from the scope it is given.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LogoutUIProvider__MemberInjector implements MemberInjector<LogoutUIProvider> {
  /**
   * LifecycleOwner is an interface, so the scope or a parent must bind it.
   */
  @Override public void inject(LogoutUIProvider target, Scope scope) {    target.lifecycleOwner = scope.getInstance(androidx.lifecycle.LifecycleOwner.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    target.observableTransformer = scope.getInstance(AsyncLoadingTransformerProvider.class);
  }
}
