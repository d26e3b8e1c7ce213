/*
 * Listens for SMS Retriever broadcasts while the lifecycle owner is resumed and passes a six-digit
 * code to callBack. onResume builds the receiver, starts the retriever and registers the receiver.
 * onPause unregisters the receiver and clears it, so the next onResume repeats the setup. The
 * other lifecycle callbacks do nothing.
 */
package au.com.zenroto.android.feature.verifymobile.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import listener.SmsRetrieverFailureListener
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

class SmsListener(private val callBack: SmsCallBack, private val context: Context) : DefaultLifecycleObserver {

    /**
     * Non-null exactly while registered. It also guards against registering twice.
     */
    private var receiver: BroadcastReceiver? = null

    interface SmsCallBack {
        fun onSmsReceived(sms: String)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("addBroadcastReceiverForSMS")

        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        // A second onResume without an onPause in between neither restarts the retriever nor
        // registers another receiver.
        if(receiver == null) {

            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {

                    Timber.d("SMS Broadcast receiver onReceive()")

                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    // Status codes other than SUCCESS and TIMEOUT are ignored.
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            Timber.d("onReceive() success")

                            // Get SMS message contents
                            val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                            // Finds the first run of six digits, with no word boundaries. For
                            // example, "Your post code 1234567" gives "123456". Later matches are
                            // not looked at.
                            val pattern = Pattern.compile("[0-9]{6}")
                            var oneTimePasscode: String? = null

                            // A six digit code is only taken from messages that mention "post"
                            if (!TextUtils.isEmpty(message)) {
                                // Lowercasing with a fixed English locale lets "POST" or "Post"
                                // match on any device locale. Digits are not affected.
                                val lowercaseMessage = message.lowercase(Locale.ENGLISH)
                                val matcher = pattern.matcher(lowercaseMessage)

                                // Both conditions must hold, so a message with a code but without
                                // "post" produces no callback.
                                if (matcher.find() && lowercaseMessage.contains("post")) {
                                    oneTimePasscode = matcher.group(0)
                                }
                            }

                            oneTimePasscode?.let {
                                callBack.onSmsReceived(it)
                            }
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            Timber.d("onReceive() timeout")
                        }
                    }
                }
            }

            // The retriever is started once per new receiver. Success is only logged, and failure
            // goes to SmsRetrieverFailureListener.
            val client = SmsRetriever.getClient(context)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener {
                Timber.d("1 Started listening for SMS")
            }
            task.addOnFailureListener(
                SmsRetrieverFailureListener()
            )
            // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver. It
            // is exported so a broadcast from outside the app can reach it. A null handler means
            // onReceive runs on the main thread.
            ContextCompat.registerReceiver(
                context,
                receiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null, ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing
    }

    /**
     * Unregisters and clears the receiver so onResume sets it up again. If nothing was registered,
     * this does nothing.
     */
    override fun onPause(owner: LifecycleOwner) {
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Nothing
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Nothing
    }
}
