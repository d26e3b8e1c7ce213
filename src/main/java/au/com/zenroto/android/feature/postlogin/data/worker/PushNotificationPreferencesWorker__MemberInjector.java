/*
 * Populates PushNotificationPreferencesWorker with the notification preferences manager,
 * credential store, app preferences, analytics manager and an IO coroutine dispatcher, each
 * resolved from the given Toothpick scope. The worker must already be constructed, since only its
 * fields are written.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences;
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for PushNotificationPreferencesWorker
public final class PushNotificationPreferencesWorker__MemberInjector implements MemberInjector<PushNotificationPreferencesWorker> {

    @Override
    public void inject(PushNotificationPreferencesWorker target, Scope scope) {
        target.notificationPreferencesManager = scope.getInstance(NotificationPreferencesManager.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        target.appPreferences = scope.getInstance(AppPreferences.class);
        target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
        // Selects the CoroutineDispatcher bound under the name "io", which is separate from the
        // "default" one OnboardingWorker receives. The scope must hold a binding under exactly
        // this name.
        target.ioDispatcher = scope.getInstance(CoroutineDispatcher.class, "io");
    }

}
