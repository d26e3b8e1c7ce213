/*
 * Fills an already constructed OnboardingWorker with the consumer dispatch manager, the credential
 * store, the local app config manager and a coroutine dispatcher, all from the scope passed to
 * inject.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.postlogin.service.ConsumerDispatchManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingWorker__MemberInjector implements MemberInjector<OnboardingWorker> {
    @Override
    public void inject(OnboardingWorker onboardingWorker, Scope scope) {
        onboardingWorker.consumerDispatchManager = scope.getInstance(ConsumerDispatchManager.class);
        onboardingWorker.credentialStore = scope.getInstance(APCredentialStore.class);
        // The dispatcher is looked up under the name "default", so only a CoroutineDispatcher
        // bound with that exact name matches, and an unnamed binding is not used.
        onboardingWorker.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
        onboardingWorker.localAppConfigManager = scope.getInstance(LocalAppConfigManager.class);
    }
}
