/*
 * Supplies values for the notification preference analytics manager, chosen by kind. Kind 0
 * returns the localized delete-icon tooltip text. Any other kind builds a one-entry map from the
 * localized screen-name key to the manager's screen name.
 */
package notification.preference;

import au.com.zenroto.android.feature.notificationpreference.R;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class NotificationPreferenceSupplier implements Function0 {
    // 0 returns a string, any other value the analytics map
    public final int kind;
    public final NotificationPreferenceAnalyticsManager manager;

    public NotificationPreferenceSupplier(NotificationPreferenceAnalyticsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.manager.context.getString(R.string.au_alt_tooltip_delete_icon);
            default:
                Pair[] pairArr = new Pair[1];
                NotificationPreferenceAnalyticsManager notificationPreferenceAnalyticsManager = this.manager;
                String string = notificationPreferenceAnalyticsManager.context.getString(R.string.npp_preference_screen_name);
                // screenName is read on every invocation, so the map reflects its value at call
                // time, not at construction.
                String str = (String) notificationPreferenceAnalyticsManager.screenName.getValue();
                // The localized resource string is the key and the screen name is the value.
                pairArr[0] = new Pair(string, str);
                return MapsKt.d(pairArr);
        }
    }
}
