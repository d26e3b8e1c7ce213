/*
 * Fills AsyncWorkManager's two scheduler fields from a Toothpick scope once the object exists;
 * AsyncWorkManager__Factory calls it right after constructing the manager.
 */
package au.com.zenroto.android.feature.postlogin.data;

import au.com.zenroto.android.feature.postlogin.data.worker.OnboardingWorkScheduler;
import au.com.zenroto.android.feature.postlogin.data.worker.PushNotificationPreferencesWorkScheduler;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for AsyncWorkManager
public final class AsyncWorkManager__MemberInjector implements MemberInjector<AsyncWorkManager> {

    @Override
    public void inject(AsyncWorkManager target, Scope scope) {
        // Both lookups use the scope passed in, which is the factory's target scope.
        target.pushNotificationPreferencesWorkScheduler = scope.getInstance(PushNotificationPreferencesWorkScheduler.class);
        target.onboardingWorkScheduler = scope.getInstance(OnboardingWorkScheduler.class);
    }

}
