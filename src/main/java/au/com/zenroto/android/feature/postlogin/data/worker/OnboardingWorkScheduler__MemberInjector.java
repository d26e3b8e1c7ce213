/*
 * Assigns OnboardingWorkScheduler its credential store, app config manager and WorkManager from
 * the scope. OnboardingWorkScheduler__Factory runs this right after construction.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import androidx.work.WorkManager;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for OnboardingWorkScheduler
public final class OnboardingWorkScheduler__MemberInjector implements MemberInjector<OnboardingWorkScheduler> {

    @Override
    public void inject(OnboardingWorkScheduler target, Scope scope) {
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
        // WorkManager comes from a scope binding, so the scope must hold one for it.
        target.workManager = scope.getInstance(WorkManager.class);
    }

}
