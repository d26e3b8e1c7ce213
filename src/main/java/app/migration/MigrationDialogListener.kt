package app.migration

import android.content.DialogInterface
import au.com.zenroto.android.feature.track.ui.MigrationActivity

class MigrationDialogListener(
    @JvmField public val activity: MigrationActivity,
    @JvmField public val classId: Int
) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface): Unit {
        // Both branches track and then finish the activity. Only the second tracked id changes,
        // depending on whether classId is zero.
        if (this.classId != 0) {
            activity.trackAction(
                2132017238,
                2132017390,
                2132017250,
                2132017417
            )

            activity.finish()
        } else {
            activity.trackAction(
                2132017238,
                2132017391,
                2132017250,
                2132017417
            )

            activity.finish()
        }
        return Unit
    }
}
