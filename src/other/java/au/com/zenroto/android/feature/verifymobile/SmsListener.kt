/*
 * Listens for SMS from the Play services SMS Retriever while the lifecycle is resumed, and passes
 * a six-digit code to a callback. The constructor registers the listener as a lifecycle observer.
 * onResume builds a receiver, starts the retriever and registers the receiver. onPause unregisters
 * the receiver and clears it, so the next resume builds and registers a new one.
 */
package au.com.zenroto.android.feature.verifymobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import listener.SmsRetrieverFailureListener
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

class SmsListener(
    lifecycle: Lifecycle,
    private val callBack: SmsCallBack,
    private val context: FragmentActivity
) : DefaultLifecycleObserver {

    /**
     * Non-null only while a receiver is registered with context.
     */
    private var smsReceiver: BroadcastReceiver? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        smsReceiver?.let {
            context.unregisterReceiver(it)
            // Clearing the field lets the null check in onResume register a receiver again after
            // the pause.
            smsReceiver = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("addBroadcastReceiverForSMS")
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Skips setup when a receiver already exists, so a second resume without a pause does not
        // register twice.
        if (smsReceiver == null) {
            smsReceiver = object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Timber.d( "SMS Broadcast receiver onReceive()")
                    val extras = intent.extras
                    // An intent with no extras throws here.
                    val smsRetrieverStatus: Status = extras!![SmsRetriever.EXTRA_STATUS] as Status

                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            Timber.d("onReceive() success")
                            //Get SMS message contents
                            val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                            val pattern = Pattern.compile("[0-9]{6}")
                            //Extract one-time token from the message, and complete verification.
                            if (!TextUtils.isEmpty(message)) {
                                val messageToMatch = message.lowercase(Locale.ENGLISH)
                                val matcher = pattern.matcher(messageToMatch)
                                // Example: "Post code 123456" becomes "post code 123456", which
                                // contains "post", and the first six-digit run "123456" is sent. A
                                // run such as 1234567 yields 123456. A message without "post" is
                                // ignored.
                                if (matcher.find() && messageToMatch.contains("post")) {
                                    callBack.onCodeReceived(matcher.group(0))
                                }
                            }
                        }
                        // A timeout is only logged and does not restart the retriever.
                        CommonStatusCodes.TIMEOUT -> {
                            Timber.d("onReceive() timeout")
                        }
                    }
                }
            }

            val client = SmsRetriever.getClient(context)
            client.startSmsRetriever().apply {
                addOnSuccessListener {
                    Timber.d("1 Started listening for SMS")
                }
                addOnFailureListener(SmsRetrieverFailureListener())
            }

            // Passing SEND_PERMISSION limits delivery to broadcasters that hold that permission.
            context.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)

        }
    }

    interface SmsCallBack {
        fun onCodeReceived(code: String)
    }

}
