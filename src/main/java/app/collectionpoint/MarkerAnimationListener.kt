/*
 * Forwards every frame of a marker grow animation to the host screen's UI thread by wrapping the
 * shared drawing objects in a new MarkerFrameRunnable for each update. The listener keeps the same
 * bounds, canvas, bitmaps and paint for its whole life, so each posted frame changes and redraws
 * those shared objects instead of building new ones. The type picks which fragment class the host
 * is cast to, and the runnable is given 0 or 1 to match.
 */
package app.collectionpoint

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointMapFragment
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursMapFragment
import com.google.android.gms.maps.model.Marker

/**
 * Posts each animation frame of the marker to the UI thread.
 * Type 0 belongs to [AddCollectionPointMapFragment], any other type to [LocationAndHoursMapFragment].
 */
class MarkerAnimationListener(
    private val fragment: APMapFragment<*>,
    private val bounds: RectF,
    private val clipRect: Rect,
    private val canvas: Canvas,
    private val sourceBitmap: Bitmap,
    private val paint: Paint,
    private val marker: Marker?,
    private val iconBitmap: Bitmap,
    private val type: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Type 0 expects an AddCollectionPointMapFragment, and any other value expects a
        // LocationAndHoursMapFragment and is passed on as 1. A host of the other class throws
        // ClassCastException here.
        when(type){
            0 ->(fragment as AddCollectionPointMapFragment).apply {
                // If the fragment is detached, its activity is null and this frame is dropped
                // without being drawn.
                activity?.runOnUiThread(
                    MarkerFrameRunnable(
                        animator = animator,
                        bounds = bounds,
                        clipRect = clipRect,
                        canvas = canvas,
                        sourceBitmap = sourceBitmap,
                        paint = paint,
                        marker = marker,
                        iconBitmap = iconBitmap,
                        type = 0
                    )
                )
            }
            else ->(fragment as LocationAndHoursMapFragment).apply {
                activity?.runOnUiThread(
                    MarkerFrameRunnable(
                        animator = animator,
                        bounds = bounds,
                        clipRect = clipRect,
                        canvas = canvas,
                        sourceBitmap = sourceBitmap,
                        paint = paint,
                        marker = marker,
                        iconBitmap = iconBitmap,
                        type = 1
                    )
                )
            }
        }
    }
}
