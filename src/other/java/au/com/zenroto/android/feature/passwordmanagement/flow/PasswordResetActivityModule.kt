/*
 * Binds the given activity in a Toothpick module as both the registration submit listener and the
 * focus-change listener. The activity must implement both interfaces, or the casts throw
 * ClassCastException when the module is built.
 */
package au.com.zenroto.android.feature.passwordmanagement.flow

import android.app.Activity
import android.view.View

import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow

import toothpick.config.Module

class PasswordResetActivityModule(activity: Activity) : Module() {
    init {
        bind(RegistrationFlow.OnSubmitListener::class.java).toInstance(activity as RegistrationFlow.OnSubmitListener)
        bind(View.OnFocusChangeListener::class.java).toInstance(activity as View.OnFocusChangeListener)
    }
}
