/*
 * Gives an OnboardingWorkScheduler its credential store, its local app config manager and an
 * androidx WorkManager, each fetched by class from the scope the factory passes in.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import androidx.work.WorkManager;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingWorkScheduler__MemberInjector implements MemberInjector<OnboardingWorkScheduler> {
    @Override
    public void inject(OnboardingWorkScheduler onboardingWorkScheduler, Scope scope) {
        onboardingWorkScheduler.credentialStore = scope.getInstance(APCredentialStore.class);
        onboardingWorkScheduler.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
        // All three fields are written directly, so they must be assignable from this package.
        onboardingWorkScheduler.workManager = scope.getInstance(WorkManager.class);
    }
}
