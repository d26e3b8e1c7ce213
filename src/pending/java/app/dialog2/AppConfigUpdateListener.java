/*
 * Wraps one of two AppConfigLaunchHelper actions as a one-argument function: opening system update
 * settings from a dialog, or requesting an update given AppUpdateInfo.
 */
package app.dialog2;

import android.content.DialogInterface;

import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

public final class AppConfigUpdateListener implements Function1 {
    // 0 takes a dialog, any other value an update info
    public final int kind;
    public final AppConfigLaunchHelper helper;

    public AppConfigUpdateListener(AppConfigLaunchHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return AppConfigLaunchHelper.openSystemUpdateSettings(this.helper, (DialogInterface) argument);
            default:
                return AppConfigLaunchHelper.requestUpdateIfDownloaded(this.helper, (AppUpdateInfo) argument);
        }
    }
}
