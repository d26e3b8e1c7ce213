/*
 * Loads an image URL into a Bitmap through Coil's shared image loader, suspending until the
 * request finishes.
 */
package au.com.zenroto.android.feature.base.helper.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.coroutineScope

class CoilLoader : IImageLoader {

    override suspend fun loadAsBitmap(context: Context, url: String): Bitmap {
        return coroutineScope {
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()

            // A null drawable ends in a NullPointerException from !!, and a drawable that is not a
            // BitmapDrawable makes the cast throw a ClassCastException.
            return@coroutineScope (loader.execute(request).drawable as BitmapDrawable?)?.bitmap!!
        }
    }
}
