/*
 * Listens for SMS Retriever broadcasts while a lifecycle owner is resumed and hands a six-digit
 * code to a callback. onResume starts a retriever session and registers a receiver guarded by the
 * sender permission. onPause unregisters it and clears the reference, so the next resume starts a
 * fresh session. The nested receiver reads the status from the broadcast extras and, on success,
 * passes the message text to parseOneTimeCode, which returns a code only when the text also
 * contains "post".
 */
package au.com.zenroto.android.feature.verifymobile.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.Locale
import java.util.regex.Pattern
import timber.log.Timber

class SmsListener(
    private val callback: SmsCallBack,
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * Non-null exactly while a receiver is registered; the null check in add and the reset in
     * remove keep onResume from registering twice.
     */
    private var smsReceiver: SmsReceiver? = null

    override fun onPause(owner: LifecycleOwner) {
        owner.removeBroadcastReceiverForSMS()
    }

    override fun onResume(owner: LifecycleOwner) {
        owner.addBroadcastReceiverForSMS()
    }

    private fun LifecycleOwner.addBroadcastReceiverForSMS() {
        Timber.d("addBroadcastReceiverForSMS")

        val filter = IntentFilter().apply {
            addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        }

        // Skips everything when a receiver is already registered, so a second onResume without an
        // onPause starts no new retriever session.
        if (smsReceiver == null) {
            smsReceiver = SmsReceiver(this@SmsListener).apply {
                SmsRetriever.getClient(context).apply {
                    startSmsRetriever()
                        .addOnSuccessListener { Timber.d("SMS start() success: $it") }
                        .addOnFailureListener { Timber.d("SMS start() failure: $it") }
                }

                // Only broadcasts from senders holding the send permission are delivered; with a
                // null scheduler, onReceive runs on the main thread.
                ContextCompat.registerReceiver(
                    context,
                    this,
                    filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    private fun LifecycleOwner.removeBroadcastReceiverForSMS() {
        smsReceiver?.also {
            context.unregisterReceiver(it)
            // Cleared so that the next onResume registers again and starts a new retrieval.
            smsReceiver = null
        }
    }

    class SmsReceiver(
        private val outer: SmsListener
    ) : BroadcastReceiver() {

        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("SMS Broadcast receiver onReceive()")
            val extras: Bundle? = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Statuses other than SUCCESS and TIMEOUT are ignored; a timeout only logs, and
            // retrieval is not restarted until the next resume.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    Timber.d("onReceive() success")
                    // Get SMS message content
                    val messageFromSms = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // Extract one-time code from the message and complete verification
                    val code = outer.parseOneTimeCode(messageFromSms)
                    // Messages without a usable code are dropped without notice, so the callback
                    // only ever gets a non-null code.
                    if (code != null) {
                        outer.callback.onSmsCodeReceived(code)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Timber.d("onReceive() timeout")
                }
            }
        }
    }

    private fun parseOneTimeCode(messageFromSms: String): String? {
        // Lowercases the text, then takes the first run of six digits only if the text also
        // contains "post". For example, "Your Post code 123456" gives "123456", "Code 123456"
        // gives null, and "1234567" yields "123456" because find matches a substring.
        return Pattern.compile("[0-9]{6}").run {
            if (!TextUtils.isEmpty(messageFromSms)) {
                val message = messageFromSms.lowercase(Locale.ENGLISH)
                matcher(message).let { matcher ->
                    if (matcher.find() && message.contains("post"))
                        matcher.group(0)
                    else null
                }
            } else null
        }
    }

    /**
     * Receives the extracted code from SmsReceiver, once per matching message.
     */
    interface SmsCallBack {
        fun onSmsCodeReceived(code: String)
    }

}
