/*
 * Shows a notification for a parcel locker geofence event, with the locker's access code and a QR
 * code. showNotification turns the access code into the notification id and makes the QR bitmap
 * from the customer number and that code. It builds a custom expanded layout with buildRemoteViews
 * and hands everything to APNotification.Builder with a deep link to the locker PIN screen.
 * createTextBitmap draws styled text into bitmaps that the layout shows as images.
 */
package au.com.zenroto.android.feature.app.ui.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.widget.RemoteViews

import androidx.annotation.StyleRes
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import au.com.zenroto.android.feature.app.R
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.geofence.ui.push.GeoFenceWearNotification
import au.com.zenroto.android.feature.geofence.ui.push.IGeoFenceNotification
import au.com.zenroto.microservice.geofencing.model.GeofencingResponse

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class GeoFenceNotification : IGeoFenceNotification {

    @Inject
    lateinit var geoFenceWearNotification: GeoFenceWearNotification

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    override fun showNotification(article: GeofencingResponse) {
        try {
            // The access code must be an integer string. Otherwise toInt throws, and the catch
            // below logs the error and shows nothing. Example: 4821 gives id 4821, so a later
            // event for the same code replaces this notification. A code of 0 makes the builder
            // pick an uptime-based id instead.
            val id = article.accessCode.toInt()
            val myPostId = qrCodeUtil.generateMyPostIdWithPIN(
                credentialStore.getCustNr(),
                article.accessCode
            )
            val imageBitmap = qrCodeUtil.generateQRCodeBitmap(myPostId)

            val notificationTemplate = context.getString(R.string.geoFence_notification_template_name)
            val deeplinkBase = Uri.parse(
                String.format(
                    "zenroto://parcellockerpin/%s",
                    article.accessCode
                )
            ).toString()

            // This is set when the content intent is created below, so the open button and a tap
            // on the notification share the same pending intent.
            var openIntentRef: PendingIntent? = null
            val views = buildRemoteViews(imageBitmap, article)

            // The nickname is used unless it is null or blank; otherwise the formatted title with
            // the article id is used.
            val title = context.getString(R.string.geoFence_notification_name) +
                    " — " +
                    (article.nickname.takeUnless { it.isNullOrBlank() } ?: context.getString(
                        R.string.geoFence_notification_title,
                        article.id
                    ))
            val bigText = context.getString(R.string.geoFence_notification_message) +
                    "\n\n" +
                    context.getString(R.string.geoFence_notification_parcel_locker_number) +
                    "\n" +
                    article.accessCode

            // Puts the QR code layout and the open intent on the notification
            val builderCallback = { notificationBuilder: NotificationCompat.Builder ->
                views.setOnClickPendingIntent(R.id.openButtonImage, openIntentRef)
                notificationBuilder.setCustomBigContentView(views)
                notificationBuilder.setLargeIcon(imageBitmap)
                notificationBuilder.setTicker(title)
            }

            // Passing the access code as id makes it both the id the notification is posted under
            // and the request code of its pending intent.
            val builder = APNotification.Builder(notificationTemplate, id).apply {
                this.builder.apply {
                    // This replaces the app name title that APNotification.Builder sets.
                    if (!title.isNullOrBlank()) setContentTitle(title)
                }
                setBigText(bigText)
                this.builder.setContentIntent(createPendingIntent(deeplinkBase).also { openIntentRef = it })
            }

            // This must run after the apply block. The lambda reads openIntentRef when it is
            // called, and before that point the value is still null.
            builderCallback(builder.builder)
            builder.builder.build()
            builder.show()
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
    }

    /**
     * Fills layout_statusbar_small with the QR code, the locker number label and the access code
     * as text bitmaps, and a title of the nickname, or the id if the nickname is null. Drawing the
     * texts as bitmaps lets them keep the style's font, color and size.
     */
    fun buildRemoteViews(
        image: Bitmap?,
        response: GeofencingResponse
    ): RemoteViews {
        val text = context.getString(R.string.geoFence_notification_parcel_locker_number)
        val textImage = createTextBitmap(context, R.style.geoFence_openButtonTextStyle, text)
        val accessCodeImage = createTextBitmap(context, R.style.geoFence_accessCodeTextStyle, response.accessCode)
        val views = RemoteViews(context.packageName, R.layout.layout_statusbar_small)
        views.setImageViewBitmap(R.id.customStatusLogo, image)
        views.setImageViewBitmap(R.id.openButtonImage, textImage)
        views.setImageViewBitmap(R.id.accessCodeImage, accessCodeImage)
        views.setTextViewText(R.id.remoteTitle, response.nickname ?: response.id)
        return views
    }

    companion object {
        fun createTextBitmap(context: Context, @StyleRes style: Int, text: String): Bitmap {
            // Through the AppTheme wrapper, style attributes that point to theme values can
            // resolve.
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
            val styledAttributes =
                contextThemeWrapper.obtainStyledAttributes(style, AppCompatR.styleable.TextAppearance)
            // Missing attributes fall back to 0, meaning no font id, a transparent color and a
            // zero size.
            val fontId = styledAttributes.getResourceId(AppCompatR.styleable.TextAppearance_android_fontFamily, 0)
            val textColor = styledAttributes.getColor(AppCompatR.styleable.TextAppearance_android_textColor, 0)
            val textSize = styledAttributes.getDimension(AppCompatR.styleable.TextAppearance_android_textSize, 0f)
            // The TypedArray must be recycled once its values have been read.
            styledAttributes.recycle()

            val textPaint = Paint()
            textPaint.apply {
                isAntiAlias = true
                typeface = ResourcesCompat.getFont(context, fontId)
                color = textColor
                this.textSize = textSize
            }
            val textWidth = textPaint.measureText(text)
            // Width is the measured text width and height is textSize / 0.75, e.g. a 48 px size
            // gives a 64 px tall bitmap. createBitmap rejects a zero width or height, so empty
            // text or a zero size throws IllegalArgumentException. The NumberFormatException
            // handler in showNotification does not catch that exception.
            val image = Bitmap.createBitmap(
                (textWidth + 0).toInt(),
                (textSize / 0.75).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(image)
            // The baseline sits at y = textSize, so at 48 px the bottom 16 px are left for
            // descenders.
            canvas.drawText(text, 0f, textSize, textPaint)
            return image
        }
    }
}
