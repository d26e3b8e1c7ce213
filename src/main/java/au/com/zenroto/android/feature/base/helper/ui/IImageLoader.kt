/*
 * Contract for loading an image from a URL string as a Bitmap inside a coroutine.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.Context
import android.graphics.Bitmap

interface IImageLoader {
    @Throws(IllegalArgumentException::class)
    suspend fun loadAsBitmap(context: Context, url: String): Bitmap
}
