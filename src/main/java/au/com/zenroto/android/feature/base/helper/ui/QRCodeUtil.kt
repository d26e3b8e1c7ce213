/*
 * Builds text payloads from an apcn and either names or a PIN, joined with string resources, and
 * renders any text as a square QR code bitmap with ZXing. The size in dp, the margin and the two
 * pixel colours are mutable fields. Both constructors fill them through setDefaultValues, and the
 * setters can change them later. generateQRCodeBitmap reads these fields at call time, so a setter
 * must run before rendering to take effect. If one instance is shared, a setter's change reaches
 * every later call.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import timber.log.Timber
import java.util.EnumMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class QRCodeUtil {

    /**
     * Used for the colour and string resources and for the dp-to-pixel conversion.
     */
    private lateinit var context: Context
    private var margin: Int = 0
    private var pixelOnColour: Int = 0
    private var pixelOffColour: Int = 0
    private var wantedDP: Int = 0
    private lateinit var bitmapWrapper: BitmapWrapper

    /**
     * The injected constructor creates a plain BitmapWrapper, while the second constructor accepts
     * one from the caller.
     */
    @Inject
    constructor(context: Context) {
        this.context = context
        bitmapWrapper = BitmapWrapper()
        setDefaultValues()
    }

    constructor(context: Context, bitmapWrapper: BitmapWrapper) {
        this.context = context
        this.bitmapWrapper = bitmapWrapper
        setDefaultValues()
    }

    /**
     * Keeps at most the first 33 characters and upper-cases them in the English locale, so a
     * 40-character name keeps characters 0 to 32.
     */
    private fun prepareFirstName(firstName: String): String {
        return firstName.let {
            if (it.length > MAX_NAME_LENGTH) {
                it.substring(0, MAX_NAME_LENGTH)
            } else {
                it
            }
        }.uppercase(Locale.ENGLISH)
    }

    /**
     * A one-character surname first gets a trailing dot, so "o" becomes "O."; then the same
     * 33-character cut and upper-casing as first names apply. An empty surname stays empty.
     */
    private fun prepareSurname(surname: String): String {
        return surname.let {
            if (it.length == INVALID_SHORT_SURNAME_LENGTH) {
                it.plus(QRCODE_CHARACTER)
            } else {
                it
            }
        }.let {
            if (it.length > MAX_NAME_LENGTH) {
                it.substring(0, MAX_NAME_LENGTH)
            } else {
                it
            }
        }.uppercase(Locale.ENGLISH)
    }

    /**
     * Defaults are a margin of 1, a size of 150 dp, and the colour resources for on and off
     * pixels.
     */
    private fun setDefaultValues() {
        margin = 1
        wantedDP = 150
        pixelOnColour = context.resources.getColor(R.color.mypost_qrcode_colour_black)
        pixelOffColour = context.resources.getColor(R.color.white)
    }

    /**
     * Joins the prefix, the apcn, Myen_suffix, Myfn_suffix, the prepared first name, Myln_suffix
     * and the prepared surname, in that order. Null names become empty before preparation.
     */
    open fun generateMyPostId(apcn: String?, firstName: String?, surname: String?): String {
        val wSurname: String = if (surname == null) "" else surname
        val wFirstName: String = prepareFirstName(firstName ?: "")
        val wSur: String = prepareSurname(wSurname)

        return context.getString(R.string.my_post_id_mobile_prefix) + apcn + context.getString(R.string.Myen_suffix) + context.getString(
            R.string.Myfn_suffix
        ) + wFirstName + context.getString(R.string.Myln_suffix) + wSur
    }

    /**
     * Uses the same prefix, apcn and Myen_suffix as generateMyPostId, followed by Mypin_suffix and
     * the PIN unchanged in place of the names.
     */
    open fun generateMyPostIdWithPIN(apcn: String?, pinCode: String): String {
        return context.getString(R.string.my_post_id_mobile_prefix) + apcn + context.getString(R.string.Myen_suffix) + context.getString(
            R.string.Mypin_suffix
        ) + pinCode
    }

    /**
     * If encoding fails the bitmap is null, and the ImageView keeps its current image.
     */
    open fun generateQRCode(data: String, imageView: ImageView) {
        val qrCode: Bitmap? = generateQRCodeBitmap(data)
        qrCode?.let {
            imageView.setImageBitmap(qrCode)
        }
    }

    open fun generateQRCodeBitmap(data: String): Bitmap? {
        try {
            // The bitmap is square; for example, 150 dp at density 2.0 gives 150 × 2.0 + 0.5 =
            // 300.5, which dpToPx truncates to 300 pixels.
            val widthPX = wantedDP.dpToPx(context)
            val heightPX = widthPX

            val hints: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            // The margin sets the quiet-zone size passed to the encoder.
            hints[EncodeHintType.MARGIN] = margin

            // The encoder scales the code to the requested size, so the matrix is at least widthPX
            // by heightPX and every index in the loops below is valid.
            val bitMatrix =
                QRCodeWriter().encode(
                    data, BarcodeFormat.QR_CODE, widthPX, heightPX, hints
                )
            val bitmap = bitmapWrapper.createBitmap(
                widthPX, heightPX,
                Bitmap.Config.ARGB_8888
            )

            // A set module paints pixelOnColour.
            for (x in 0 until widthPX) {
                // Each pixel is set separately, for example 90,000 calls for a 300-pixel side.
                for (y in 0 until heightPX) {
                    val pixel =
                        if (bitMatrix.get(x, y)) pixelOnColour else pixelOffColour
                    bitmap.setPixel(x, y, pixel)
                }
            }
            return bitmap

        } catch (e: WriterException) {
            // Encoding failures, such as data too long for a QR code, are logged and turned into a
            // null result.
            Timber.e(e)
        }
        return null
    }

    /**
     * The size is in dp and is converted to pixels on each render.
     */
    open fun setWantedDP(dp: Int) {
        wantedDP = dp
    }

    /**
     * Takes effect on the next render as the margin hint.
     */
    open fun setMargin(margin: Int) {
        this.margin = margin
    }

    /**
     * Colour for modules that are not set.
     */
    open fun setPixelOffColour(colour: Int) {
        pixelOffColour = colour
    }

    /**
     * Colours are packed ARGB ints written directly by setPixel.
     */
    open fun setPixelOnColour(colour: Int) {
        pixelOnColour = colour
    }

    companion object {
        /**
         * A surname of exactly this length gets QRCODE_CHARACTER appended.
         */
        private const val INVALID_SHORT_SURNAME_LENGTH = 1
        /**
         * Names longer than this are cut to this many characters.
         */
        private const val MAX_NAME_LENGTH = 33
        private const val QRCODE_CHARACTER = "."
    }
}
