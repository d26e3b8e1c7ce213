/*
 * Supplies a LogoutUIProvider with a LifecycleOwner, an ISessionManager and an
 * AsyncLoadingTransformerProvider from one scope. The scope therefore needs a LifecycleOwner
 * binding.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import androidx.lifecycle.LifecycleOwner;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class LogoutUIProvider__MemberInjector implements MemberInjector<LogoutUIProvider> {

    @Override
    public void inject(LogoutUIProvider target, Scope scope) {
        target.lifecycleOwner = scope.getInstance(LifecycleOwner.class);
        target.sessionManager = scope.getInstance(ISessionManager.class);
        // The field named observableTransformer receives an AsyncLoadingTransformerProvider
        // instance, not a transformer object.
        target.observableTransformer = scope.getInstance(AsyncLoadingTransformerProvider.class);
    }
}
