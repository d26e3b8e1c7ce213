/*
 * Builds and launches intents that share a tracking link for a named item by email, SMS or any
 * text app. The link is always the tracking_link string resource with trackingId appended. Each
 * public method fills string resources with that link and calls startActivity on the given context
 * itself. Email and plain-text shares go through a system chooser. SMS goes straight to the
 * default SMS app when one is set.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.text.Html
import au.com.zenroto.android.R
import kotlin.jvm.JvmStatic

object ConsignmentHelper {

    /**
     * Used by the SMS and plain-text paths. The email path formats its own message from a
     * different resource.
     */
    private fun getTextToShare(
        context: Context,
        name: String,
        trackingId: String
    ): String {
        return context.getString(
            R.string.track_item_share_sms_message,
            name,
            context.getString(R.string.tracking_link) + trackingId
        )
    }

    @JvmStatic
    fun sendShareEmailIntent(
        context: Context,
        name: String,
        trackingId: String
    ) {

        val link = context.getString(R.string.tracking_link) + trackingId

        val email: String = ""
        val subject = context.getString(
            R.string.track_item_share_email_header,
            name
        )

        val title = context.getString(R.string.track_item_share_email_chooser_text)

        val message = context.getString(
            R.string.track_item_share_message,
            name,
            link
        )

        // The resource text is parsed as HTML, so the body carries styled text rather than raw
        // markup.
        val body = Html.fromHtml(message)

        val addresses = arrayOf(email)
        val intent = Intent(Intent.ACTION_SEND)

        intent.type = "text/html"
        intent.putExtra(Intent.EXTRA_EMAIL, addresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun sendShareSmsIntent(
        context: Context,
        name: String,
        trackingId: String
    ) {
        val smsIntent = smsIntent(
            context = context,
            smsMessage = getTextToShare(
                context,
                name,
                trackingId
            )
        )
        context.startActivity(smsIntent)
    }

    private fun smsIntent(
        context: Context,
        smsMessage: String
    ): Intent {
        val appPkgName = Telephony.Sms.getDefaultSmsPackage(context)
        // An smsto: URI with no number leaves the recipient empty, and sms_body pre-fills the
        // message text.
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        sendIntent.putExtra("sms_body", smsMessage)

        // getDefaultSmsPackage can return null. In that case the intent stays implicit and the
        // system picks the handler.
        appPkgName?.let {
            sendIntent.setPackage(it)
        }

        return sendIntent
    }

    fun shareTextIntent(context: Context, name: String, trackingId: String) {
        val textToShare = getTextToShare(context, name, trackingId)
        context.startActivity(Intent().apply {
            this.action = Intent.ACTION_SEND
            this.putExtra(Intent.EXTRA_TEXT, textToShare)
            this.type = "text/plain"
        }.let {
            // A null title lets the chooser show its default heading.
            Intent.createChooser(it, null)
        })
    }
}
