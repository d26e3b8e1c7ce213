/*
 * Gives PushNotificationPreferencesWorkScheduler its five dependencies by resolving each type from
 * the supplied Toothpick scope and writing it to the matching field.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for PushNotificationPreferencesWorkScheduler
public final class PushNotificationPreferencesWorkScheduler__MemberInjector implements MemberInjector<PushNotificationPreferencesWorkScheduler> {

    @Override
    public void inject(PushNotificationPreferencesWorkScheduler target, Scope scope) {
        target.appPreferences = scope.getInstance(AppPreferences.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        // NotificationManagerCompat also comes from the scope, so the scope needs a binding for
        // it. Fields are assigned in order, so if a lookup throws, the fields after it stay unset.
        target.notificationManagerCompat = scope.getInstance(NotificationManagerCompat.class);
        target.workManager = scope.getInstance(WorkManager.class);
        target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    }

}
