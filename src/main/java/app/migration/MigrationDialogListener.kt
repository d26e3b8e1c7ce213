/*
 * Closes the migration screen when its result alert is dismissed. It logs one alert-button
 * analytics event and then finishes MigrationActivity.
 */
package app.migration

import android.content.DialogInterface
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.ui.MigrationActivity

class MigrationDialogListener(
    @JvmField public val activity: MigrationActivity,
    @JvmField public val classId: Int
) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface): Unit {
        // classId picks the analytics label: nonzero reports migration complete and zero reports
        // migration failed. Both branches then finish the activity, so it closes whichever result
        // was shown.
        if (this.classId != 0) {
            activity.trackAction(
                R.string.analytics_alert,
                R.string.analytics_migration_complete,
                R.string.analytics_button,
                R.string.analytics_ok
            )

            activity.finish()
        } else {
            activity.trackAction(
                R.string.analytics_alert,
                R.string.analytics_migration_failed,
                R.string.analytics_button,
                R.string.analytics_ok
            )

            activity.finish()
        }
        return Unit
    }
}
