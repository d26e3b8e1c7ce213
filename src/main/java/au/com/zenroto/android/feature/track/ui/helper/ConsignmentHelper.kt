/*
 * Builds and starts share intents for a tracking id by email, SMS or a generic text chooser. Each
 * shared link is the track_consignment_share_url string with the tracking id appended. Email and
 * plain-text sharing go through a chooser, while SMS targets the default SMS app when one is
 * known. Every public method starts the activity from the given context.
 */
package au.com.zenroto.android.feature.track.ui.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.text.Html
import au.com.zenroto.android.feature.track.ui.R
import kotlin.jvm.JvmStatic

object ConsignmentHelper {
    /**
     * Formats the shared message from the name and link, and is used by both SMS and plain-text
     * sharing. Email builds its own subject and body instead.
     */
    private fun getTextToShare(context: Context, name: String, trackingId: String): String {
        return context.getString(
            R.string.track_share_text_message,
            name,
            context.getString(R.string.track_consignment_share_url) + trackingId
        )
    }

    @JvmStatic
    fun sendShareEmailIntent(context: Context, name: String, trackingId: String) {
        val modifiedTrackingName = context.getString(R.string.track_consignment_share_url) + trackingId
        val recipients = arrayOf("")
        val subject =
            context.getString(R.string.track_consignment_share_via_email_subject, name)
        val message = context.getString(
            R.string.track_consignment_share_via_email_body,
            name,
            modifiedTrackingName
        )
        // Converts markup in the body resource into styled text, which is sent as EXTRA_TEXT with
        // the text/html type.
        val styledMessage = Html.fromHtml(message)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/html"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, styledMessage)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.track_consignment_share_via_email_title)))
    }

    @JvmStatic
    fun sendShareSmsIntent(context: Context, name: String, trackingId: String) {
        context.startActivity(smsIntent(context, getTextToShare(context, name, trackingId)))
    }

    private fun smsIntent(context: Context, smsMessage: String): Intent {
        // This may result in null, in which case no package is set.
        val defaultApplication = Telephony.Sms.getDefaultSmsPackage(context)

        // A "smsto:" URI with no number opens a compose screen with no recipient, and the text
        // travels in the "sms_body" extra.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        intent.putExtra("sms_body", smsMessage)

        // When a package is set, the intent goes straight to the default SMS app; otherwise the
        // system resolves a handler.
        if (defaultApplication != null) {
            intent.setPackage(defaultApplication)
        }

        return intent
    }

    fun shareTextIntent(context: Context, name: String, trackingId: String) {
        val share = getTextToShare(context, name, trackingId)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, share)
            type = "text/plain"
        }

        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(intent, null))
    }
}
