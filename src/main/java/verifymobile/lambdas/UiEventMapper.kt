// toDelayMillis is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package verifymobile.lambdas

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.graphics.drawable.toBitmap
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract.UiEvent.OnImageLoadError
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract.UiEvent.OnImageLoadSuccess
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract.UiEvent.MobileHintSelected
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract.UiEvent.MobileUpdated
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract.UiEvent.NameUpdated
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract.UiEvent.SurnameUpdated
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.LinkClicked
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.OnPromotionConsentChanged
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent.OnTermsAndConditionsConsentChanged
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract.UiEvent.PinCodeUpdated
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract.UiEvent.ChangeSafePlace
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract.UiEvent.ToggleOff
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract.UiEvent.ToggleOn
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationPreferenceToggleClicked
import coil.compose.AsyncImagePainter
import kotlin.time.Duration
import kotlinx.coroutines.toDelayMillis

/** Wraps the input of a UI callback into the matching UI event, picked by [branch]. */
internal fun mapUiEvents(branch: Int, onEvent: (Any?) -> Any?): (Any?) -> Any? = when (branch) {
    // Only the plain text of the field value reaches PinCodeUpdated; selection and composition are
    // dropped. As in every branch, the cast throws on null or another type.
    0 -> { value ->
        onEvent(PinCodeUpdated((value as TextFieldValue).annotatedString.text))
        Unit
    }
    // The string goes to onEvent as it is, with no event wrapper, and the lambda returns Unit
    // instead of what onEvent gave back.
    1 -> { newText ->
        onEvent(newText as String)
        Unit
    }
    2 -> { safePlace ->
        onEvent(ChangeSafePlace(safePlace as String))
        Unit
    }
    // True sends ToggleOn and false sends ToggleOff, so one Boolean callback drives both events.
    3 -> { enabled ->
        onEvent(if (enabled as Boolean) ToggleOn else ToggleOff)
        Unit
    }
    // Same pass-through as branch 1, except that the result of onEvent is returned rather than
    // replaced by Unit.
    4 -> { text -> onEvent(text as String) }
    5 -> { state ->
        val drawable = (state as AsyncImagePainter.State.Success).result.drawable
        onEvent(OnImageLoadSuccess(drawable.toBitmap()))
        Unit
    }
    6 -> { state ->
        state as AsyncImagePainter.State.Error
        onEvent(OnImageLoadError)
        Unit
    }
    7 -> { hint ->
        onEvent(MobileHintSelected(hint as String))
        Unit
    }
    8 -> { number ->
        onEvent(MobileUpdated(number as String))
        Unit
    }
    // The callback yields a timeout, converted to delay milliseconds
    9 -> { value -> (onEvent(value) as Duration).toDelayMillis() }
    // Branches 10 and 11 wrap the same kind of String input in NameUpdated and SurnameUpdated, so
    // the branch chosen decides which field changes.
    10 -> { newValue ->
        onEvent(NameUpdated(newValue as String))
        Unit
    }
    11 -> { newValue ->
        onEvent(SurnameUpdated(newValue as String))
        Unit
    }
    12 -> { enabled ->
        onEvent(OnParcelLockerNotificationPreferenceToggleClicked(enabled as Boolean))
        Unit
    }
    // Branches 13 and 15 both take a Boolean but route it to different consents, terms and
    // conditions here and promotion in 15.
    13 -> { selected ->
        onEvent(OnTermsAndConditionsConsentChanged(selected as Boolean))
        Unit
    }
    14 -> { url ->
        onEvent(LinkClicked(url as String))
        Unit
    }
    15 -> { selected ->
        onEvent(OnPromotionConsentChanged(selected as Boolean))
        Unit
    }
    else -> { safePlace ->
        onEvent(ChangeSafePlace(safePlace as String))
        // This else arm serves every branch outside 0 to 15, negatives included, and sends the
        // same ChangeSafePlace event as branch 2.
        Unit
    }
}
