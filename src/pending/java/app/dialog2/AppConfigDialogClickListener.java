/*
 * Adapts one of four AppConfigLaunchHelper callbacks, for global and deprecated-OS messages, into
 * a one-argument function that receives the dialog. The kind fixed at construction selects the
 * callback. Each invocation passes the stored helper and message body with the dialog and returns
 * that callback's result.
 */
package app.dialog2;

import android.content.DialogInterface;

import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper;
import au.com.zenroto.android.feature.appconfig.model.AppConfig;

import kotlin.jvm.functions.Function1;

public final class AppConfigDialogClickListener implements Function1 {
    // selects which helper callback handles the dialog
    public final int kind;
    public final AppConfigLaunchHelper helper;
    public final AppConfig.MessageBody body;

    public AppConfigDialogClickListener(AppConfigLaunchHelper helper, AppConfig.MessageBody body, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.body = body;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object dialog) {
        switch (this.kind) {
            case 0:
                // The argument is cast to DialogInterface in every branch, so passing anything
                // else throws ClassCastException.
                return AppConfigLaunchHelper.onGlobalMessageDismissed(this.helper, this.body, (DialogInterface) dialog);
            case 1:
                return AppConfigLaunchHelper.onGlobalMessageClosed(this.helper, this.body, (DialogInterface) dialog);
            case 2:
                return AppConfigLaunchHelper.onDeprecatedOsMessageClosed(this.helper, this.body, (DialogInterface) dialog);
            // Any kind other than 0, 1 and 2, such as 3 or a negative value, ends here.
            default:
                return AppConfigLaunchHelper.onDeprecatedOsMessageDismissed(this.helper, this.body, (DialogInterface) dialog);
        }
    }
}
