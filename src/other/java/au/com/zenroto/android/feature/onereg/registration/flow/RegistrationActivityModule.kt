/*
 * Binds the hosting activity as the focus and submit listener, plus the registration details and
 * source track, for injection into RegistrationFlow.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import android.app.Activity
import android.view.View
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails
import toothpick.config.Module

class RegistrationActivityModule(
    activity: Activity,
    registrationDetails: RegistrationDetails,
    sourceTrack: String = ""
) : Module() {

    init {
        // The activity must implement both listener interfaces, or these casts throw
        // ClassCastException.
        bind(View.OnFocusChangeListener::class.java).toInstance(activity as View.OnFocusChangeListener?)
        bind(RegistrationFlow.OnSubmitListener::class.java).toInstance(activity as RegistrationFlow.OnSubmitListener?)
        bind(RegistrationDetails::class.java).toInstance(registrationDetails)
        // Named binding, so only fields qualified with RegistrationSourceTrack receive this
        // string.
        bind(String::class.java).withName(RegistrationSourceTrack::class.java).toInstance(sourceTrack)
    }
}
