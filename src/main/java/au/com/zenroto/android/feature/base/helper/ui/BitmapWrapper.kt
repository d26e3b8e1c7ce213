/*
 * Wraps Bitmap.createBitmap in an open class so a subclass can supply the bitmaps, as QRCodeUtil's
 * second constructor allows.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.graphics.Bitmap

open class BitmapWrapper {
    open fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap = Bitmap.createBitmap(
        width,
        height,
        config
    )
}
