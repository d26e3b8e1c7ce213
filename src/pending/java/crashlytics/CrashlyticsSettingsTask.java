/*
 * Calls the core's a method with the stored SettingsController when executed. Both kinds make the
 * identical call, so callers can pass either kind and get the same effect.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

public final class CrashlyticsSettingsTask implements Runnable {
    // both values run the same call
    public final int kind;
    public final CrashlyticsCore core;
    public final SettingsController controller;

    public CrashlyticsSettingsTask(CrashlyticsCore core, SettingsController controller, int kind) {
        this.kind = kind;
        this.core = core;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.core.a(this.controller);
                return;
            default:
                SettingsController settingsController = this.controller;
                this.core.a(settingsController);
                return;
        }
    }
}
