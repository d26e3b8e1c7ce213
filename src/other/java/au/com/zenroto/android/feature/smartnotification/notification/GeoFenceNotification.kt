/*
 * Builds and posts the notification for a parcel-locker geofence response that carries an access
 * code. show turns the access code into a notification id and makes a QR bitmap from the stored
 * access token and that code. It then builds a title, body text, a deep link and an expanded
 * custom layout, and hands them to APNotification.Builder. buildRemoteViews fills image views with
 * text that createTextBitmap draws in app styles. All injected fields must be set before show is
 * called.
 */
package au.com.zenroto.android.feature.smartnotification.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.widget.RemoteViews

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.push.service.APNotification
import au.com.zenroto.microservice.geofencing.model.GeofencingResponse

import kotlin.jvm.internal.Ref

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import toothpick.InjectConstructor

/**
 * Show a notification when user approaching to the parcel locker
 * Involving QRCode and Parcel Locker PIN
 */
@Singleton
@InjectConstructor
class GeoFenceNotification @Inject constructor() : IGeoFenceNotification {
	companion object {
		/**
		 * Draws one line of text into a bitmap, using the font family, colour and size read from a
		 * TextAppearance style resolved under the app theme. Any attribute the style lacks falls
		 * back to 0.
		 */
		fun createTextBitmap(context: Context, @StyleRes resourceId: Int, text: String): Bitmap {
			val wrapper = ContextThemeWrapper(context, R.style.Theme_AP)
			val typedArray = wrapper.obtainStyledAttributes(resourceId, R.styleable.TextAppearance)
			val family = typedArray.getResourceId(
					R.styleable.TextAppearance_android_fontFamily, 0)
			val color = typedArray.getColor(
					R.styleable.TextAppearance_android_textColor, 0)
			val size = typedArray.getDimension(
					R.styleable.TextAppearance_android_textSize, 0f)
			typedArray.recycle()

			val typeface = ResourcesCompat.getFont(context, family)

			val paint = Paint()
			paint.isAntiAlias = true
			paint.typeface = typeface
			paint.color = color
			paint.textSize = size

			var width = 0f
			width += paint.measureText(text)

			// The bitmap is one third taller than the text size. For example, size 30px gives a
			// height of 40px, and the baseline at y = size leaves the bottom 10px for descenders.
			val height = size / 0.75f

			// Bitmap.createBitmap rejects a zero width or height. An empty text or a style without
			// a text size therefore throws IllegalArgumentException here.
			val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			canvas.drawText(text, 0f, size, paint)

			return bitmap
		}
	}

	@Inject
	lateinit var context: Context

	@Inject
	lateinit var notificationManager: NotificationManager

	@Inject
	lateinit var appConfigManager: IAppConfigManager

	@Inject
	lateinit var credentialStore: APCredentialStore

	@Inject
	lateinit var geoFenceWearNotification: GeoFenceWearNotification

	@Inject
	lateinit var qrCodeUtil: QRCodeUtil

	override fun show(article: GeofencingResponse) {
		try {
			// The access code is also the notification id, so "482913" becomes 482913. A
			// non-numeric code, or one beyond Int range, throws NumberFormatException; the catch
			// below logs it and nothing is posted.
			val id = article.accessCode.toInt()

			// The QR payload combines the current access token with the access code.
			val myPostId = qrCodeUtil.generateMyPostIdWithPIN(credentialStore.accessToken, article.accessCode)
			val qrcode = qrCodeUtil.generateQRCodeBitmap(myPostId)

			val channelName = context.getString(R.string.geo_fence_parcel_locker_channel_template_name)
			// This deep link is opened on tap and carries the access code as its last path
			// segment.
			val url = Uri.parse(String.format("zenroto://parcellockerpin/%s", article.accessCode)).toString()
			val view = buildRemoteViews(qrcode, article)
			val title = buildTitle(article)
			// The collapsed body holds the message, a blank line, the access-code label, then the
			// code on its own line.
			val text = context.getString(R.string.geo_fence_notification_message) + "\n\n" +
					context.getString(R.string.geo_fence_notification_access_code) + "\n" +
					article.accessCode

			val pendingIntent = Ref.ObjectRef<PendingIntent>()
			val notificationBuilder = APNotification.Builder(channelName, id)
				.setContentTitle(title)
				.setContentText(text)

			// The same pending intent is set on the outer builder and again inside the build
			// callback, along with the custom big view and the title.
			pendingIntent.element = notificationBuilder.buildPendingIntent(url)
			notificationBuilder.setContentIntent(pendingIntent.element)
			notificationBuilder.build { builder ->
				builder.setCustomBigContentView(view)
					.setContentTitle(title)
					.setContentIntent(pendingIntent.element)
			}

			notificationBuilder.show()
		} catch (e: NumberFormatException) {
			Timber.e(e)
		}
	}

	/**
	 * The title is the fixed title, an em dash, then the nickname. A null, empty or
	 * whitespace-only nickname is replaced by the tracking-id string formatted with response.id.
	 */
	fun buildTitle(response: GeofencingResponse): String {
		return context.getString(R.string.geo_fence_notification_title) + " — " +
				if (response.nickname.isNullOrBlank()) {
					context.getString(R.string.geo_fence_notification_title_tracking_id, response.id)
				} else {
					response.nickname
				}
	}

	fun buildRemoteViews(qrcode: Bitmap, response: GeofencingResponse): RemoteViews {
		var bitmap = createTextBitmap(context, R.style.AP_TextAppearance_Subheading2, context.getString(R.string.geo_fence_notification_access_code))
		val txtAccessCodeDesc = bitmap
		bitmap = createTextBitmap(context, R.style.AP_TextAppearance_Headline, response.accessCode)
		val txtAccessCode = bitmap

		val view = RemoteViews(context.packageName, R.layout.view_geo_fence_notification_big)
			.apply {
				setImageViewBitmap(R.id.img_qr, qrcode)
				setImageViewBitmap(R.id.txt_access_code_desc, txtAccessCodeDesc)
				setImageViewBitmap(R.id.txt_access_code, txtAccessCode)
				// Only a null nickname falls back to the id here, so a blank nickname is shown as
				// blank text, unlike in buildTitle.
				setTextViewText(R.id.txt_article, response.nickname ?: response.id)
			}

		return view
	}
}
