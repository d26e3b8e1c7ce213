/*
 * Injects the scheduling dependencies of PushNotificationPreferencesWorkScheduler, each taken by
 * class from the scope: app preferences, the credential store, NotificationManagerCompat,
 * WorkManager and the local app config manager.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationPreferencesWorkScheduler__MemberInjector implements MemberInjector<PushNotificationPreferencesWorkScheduler> {
    @Override
    public void inject(PushNotificationPreferencesWorkScheduler pushNotificationPreferencesWorkScheduler, Scope scope) {
        // The lookups run in the listed order, so if one of them throws, the fields assigned
        // before it stay set and the ones after it stay unset on that object.
        pushNotificationPreferencesWorkScheduler.appPreferences = scope.getInstance(AppPreferences.class);
        pushNotificationPreferencesWorkScheduler.credentialStore = scope.getInstance(APCredentialStore.class);
        pushNotificationPreferencesWorkScheduler.notificationManagerCompat = scope.getInstance(NotificationManagerCompat.class);
        pushNotificationPreferencesWorkScheduler.workManager = scope.getInstance(WorkManager.class);
        pushNotificationPreferencesWorkScheduler.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    }
}
