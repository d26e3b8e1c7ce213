/*
 * Fills OnboardingWorker's fields from a Toothpick scope: the dispatch manager, credential store,
 * local app config manager and the coroutine dispatcher named "default". The worker must already
 * exist when inject is called; only its fields are written.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.postlogin.data.ConsumerDispatchManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for OnboardingWorker
public final class OnboardingWorker__MemberInjector implements MemberInjector<OnboardingWorker> {

    @Override
    public void inject(OnboardingWorker target, Scope scope) {
        target.consumerDispatchManager = scope.getInstance(ConsumerDispatchManager.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        // The name "default" selects one CoroutineDispatcher binding among possibly several. It
        // must match the name used when the binding was registered.
        target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
        target.localAppConfigManager = scope.getInstance(LocalAppConfigManager.class);
    }

}
