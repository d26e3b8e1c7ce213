/*
 * Assigns the push notification preferences scheduler and the onboarding scheduler to an
 * AsyncWorkManager, looking each up by class in the given scope. The factory calls this right
 * after it constructs the object with its session manager.
 */
package au.com.zenroto.android.feature.postlogin.service;

import au.com.zenroto.android.feature.postlogin.worker.OnboardingWorkScheduler;
import au.com.zenroto.android.feature.postlogin.worker.PushNotificationPreferencesWorkScheduler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AsyncWorkManager__MemberInjector implements MemberInjector<AsyncWorkManager> {
    @Override
    public void inject(AsyncWorkManager asyncWorkManager, Scope scope) {
        asyncWorkManager.pushNotificationPreferencesWorkScheduler = scope.getInstance(PushNotificationPreferencesWorkScheduler.class);
        asyncWorkManager.onboardingWorkScheduler = scope.getInstance(OnboardingWorkScheduler.class);
    }
}
