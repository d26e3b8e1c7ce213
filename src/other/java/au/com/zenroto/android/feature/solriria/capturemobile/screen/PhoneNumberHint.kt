/*
 * Shows the phone-number hint picker once when this composable enters composition and passes the
 * chosen number to onHintSelected. A launcher is remembered first, and run makes it the receiver
 * so the effect can call launch. The effect waits 400 ms, requests phone-number hints, takes the
 * picker's IntentSender and launches it.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import kotlinx.coroutines.delay

@Composable
fun PhoneNumberHintEffect(onHintSelected: (String) -> Unit) =
    rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val credential = result.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                credential?.id?.let { onHintSelected(it) }
            }
        }
    ).run {
        val context = LocalContext.current
        // Keyed on Unit, the effect runs once per entry into composition, not on recomposition,
        // and leaving cancels it.
        LaunchedEffect(Unit) {
            delay(400L) // Short pause before the hint picker is shown.
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()

            val intentSender = Credentials.getClient(context)
                .getHintPickerIntent(hintRequest).intentSender

            val intentSenderRequest = IntentSenderRequest
                .Builder(intentSender).build()

            launch(intentSenderRequest)
        }
    }
