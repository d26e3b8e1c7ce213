/*
 * Fills an already constructed PushNotificationPreferencesWorker with the notification preferences
 * manager, the credential store, app preferences, the analytics manager and a coroutine
 * dispatcher, all taken from the scope passed to inject.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;
import au.com.zenroto.android.feature.notificationpreference.service.NotificationPreferencesManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationPreferencesWorker__MemberInjector implements MemberInjector<PushNotificationPreferencesWorker> {
    @Override
    public void inject(PushNotificationPreferencesWorker pushNotificationPreferencesWorker, Scope scope) {
        pushNotificationPreferencesWorker.notificationPreferencesManager = scope.getInstance(NotificationPreferencesManager.class);
        pushNotificationPreferencesWorker.credentialStore = scope.getInstance(APCredentialStore.class);
        pushNotificationPreferencesWorker.appPreferences = scope.getInstance(AppPreferences.class);
        pushNotificationPreferencesWorker.analyticsManager = scope.getInstance(IAnalyticsManager.class);
        // This worker's dispatcher is requested under the name "io", unlike the "default" one
        // OnboardingWorker__MemberInjector asks for. The scope therefore needs a
        // CoroutineDispatcher bound under each name for both workers to be injected.
        pushNotificationPreferencesWorker.ioDispatcher = scope.getInstance(CoroutineDispatcher.class, "io");
    }
}
