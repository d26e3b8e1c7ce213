/*
 * Draws one frame of a marker icon that grows up from the bottom centre of its clip rectangle,
 * then hands the icon bitmap to the map marker. Both type branches run the same steps, and the
 * frame size comes from the animator's current value, which must be a Float.
 */
package app.collectionpoint

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

/**
 * Handles pushing custom animation frames to the map marker.
 */
class MarkerFrameRunnable(
    private val animator: ValueAnimator,
    private val bounds: RectF,
    private val clipRect: Rect,
    private val canvas: Canvas,
    private val sourceBitmap: Bitmap,
    private val paint: Paint,
    private val marker: Marker?,
    private val iconBitmap: Bitmap,
    private val type: Int
) : Runnable {

    override fun run() {
        when(type){
            0 -> {
                val scaleFraction = animator.animatedValue as Float
                // The fraction f scales the drawn area. For a clipRect of (0,0,100,100) and f =
                // 0.5, the bounds are (25,50,75,100). An f of 1 gives the full rectangle, and 0
                // shrinks it to a point at the bottom centre.
                bounds.set(
                    // Left edge
                    clipRect.width() * (1f - scaleFraction) / 2f,

                    // Top edge
                    clipRect.height() * (1f - scaleFraction).times(1),

                    // Right edge
                    clipRect.right * (1f + scaleFraction) / 2f,

                    // Bottom edge
                    clipRect.bottom * 1.0f
                )
                // Clearing the whole canvas first removes the previous frame, which had a
                // different size.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.drawBitmap(sourceBitmap, clipRect, bounds, paint)

                // A null marker skips the update. A new descriptor is built from iconBitmap on
                // every frame, so the marker shows what that bitmap holds at this moment.
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            }
            else -> {
                val scaleFraction = animator.animatedValue as Float
                bounds.set(
                    // Left edge
                    clipRect.width() * (1f - scaleFraction) / 2f,

                    // Top edge
                    clipRect.height() * (1f - scaleFraction).times(1),

                    // Right edge
                    clipRect.right * (1f + scaleFraction) / 2f,

                    // Bottom edge
                    clipRect.bottom * 1.0f
                )
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.drawBitmap(sourceBitmap, clipRect, bounds, paint)

                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
            }
        }
        }
}
