/*
 * Reacts to a tap on the parcel locker explainer by recording an analytics button action with the
 * locker label and then opening the parcel locker education content on the activity.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.education.model.EducationType
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountParcelLockerEducationConsumer(
    private val activity: FindLocationDetailsActivity
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        activity.trackAction(
            *intArrayOf(
                R.string.analytics_button,
                R.string.analytics_parcel_locker_what_is
            )
        )
        activity.showEducation(EducationType.PARCEL_LOCKER)
    }
}
