/*
 * Composables that ask Google Play services for a phone number hint and pass the chosen number
 * back to the caller. PhoneNumberHintEffect gets a sign-in client from the current context and
 * registers an activity-result launcher. After a short delay it requests a hint intent and starts
 * that intent's sender through the launcher. A successful result is read back into a number and
 * handed to onHintSelected, which PhoneNumberHintPicker turns into a UI event.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui.view

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import kotlinx.coroutines.delay

@Composable
fun PhoneNumberHintEffect(
    onHintSelected: (String?) -> Unit
) {
    val context = LocalContext.current
    val client: SignInClient = Identity.getSignInClient(context)

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Cancelled or failed picks skip this branch, so onHintSelected is only called after a
            // RESULT_OK result.
            val hint = client.getPhoneNumberFromIntent(result.data)
            onHintSelected(hint)
        }
    }

    // Runs once; waits briefly before asking Play services for the phone number hint.
    LaunchedEffect(Unit) {
        delay(400)
        // Exceptions thrown while building or requesting the intent are swallowed. A failed Task
        // has no failure listener, so in both cases the picker simply never appears.
        try {
            val req = GetPhoneNumberHintIntentRequest.builder().build()
            client.getPhoneNumberHintIntent(req)
                .addOnSuccessListener { pending ->
                    launcher.launch(IntentSenderRequest.Builder(pending.intentSender).build())
                }
        } catch (_: Exception) {
        }
    }
}

/**
 * Offers the device's phone numbers once; a picked number is sent as MobileHintSelected, which
 * verifies it straight away.
 */
@Composable
fun PhoneNumberHintPicker(onEvent: (BaseUiEvent) -> Unit) {
    // A null hint is dropped instead of being sent as an event.
    PhoneNumberHintEffect(onHintSelected = { hint ->
        hint?.let { onEvent(CaptureMobileUiContract.UiEvent.MobileHintSelected(it)) }
    })
}
