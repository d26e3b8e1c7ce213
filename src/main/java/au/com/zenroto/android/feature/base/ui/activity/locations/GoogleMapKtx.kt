/*
 * Helpers that style a GoogleMap from the raw map_theme resource and show one fixed marker for a
 * location. addLocationMarker clears the map and centers it at zoom 16. It draws the icon,
 * optionally scaled, into a bitmap used as the marker, then disables gestures and the toolbar and
 * reapplies the style.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import androidx.annotation.DrawableRes

import au.com.zenroto.android.feature.base.R

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import timber.log.Timber

/**
 * A false return means the style was rejected; a missing raw resource throws instead and is logged
 * at debug level.
 */
fun applyMapStyle(context: Context, map: GoogleMap) {
    try {
        val success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_theme))
        if (!success) {
            Timber.e("Style parsing failed.")
        }
    } catch (e: Resources.NotFoundException) {
        Timber.d("Can't find style", e)
    }
}

fun addLocationMarker(
    map: GoogleMap,
    context: Context,
    latitude: Double,
    longitude: Double,
    @DrawableRes icon: Int,
    resizeScale: Float = 1f,
    adjustLatLng: Boolean = false
) {
    // single marker on map
    map.clear()

    // Shifts the point north by 0.00055 degrees, moving the camera with it; for example, -33.86
    // becomes -33.85945.
    val finalLat = if (adjustLatLng) latitude + 0.00055 else latitude
    val latLng = LatLng(finalLat, longitude)
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

    // Prepare bitmap
    val opts = BitmapFactory.Options()
    opts.inScaled = true
    val src = BitmapFactory.decodeResource(context.resources, icon, opts)

    // Create mutable bitmap so we can draw on
    // resize
    val markerBitmap = if (resizeScale == 1f) {
        // At scale 1 a blank bitmap of the source size is made and the icon is drawn onto it
        // below; otherwise the scaled copy already holds the icon, for example a 100 by 80 icon at
        // 0.5 becomes 50 by 40.
        Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createScaledBitmap(
            src,
            (src.width * resizeScale).toInt(),
            (src.height * resizeScale).toInt(),
            true
        )
    }

    markerBitmap!!.let { bm ->
        val canvas = Canvas(bm)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        val rect = Rect(0, 0, bm.width, bm.height)
        val dst = RectF().apply {
            left = 0f
            top = 0f
            right = rect.right * 1.0f
            bottom = rect.bottom * 1.0f
        }

        // Draw icon bitmap to canvas
        if (resizeScale == 1f) {
            canvas.drawBitmap(src, rect, dst, paint)
        } else {
            canvas.drawBitmap(bm, rect, dst, paint)
        }
        // Build option
        MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bm))
            .also {
                // Centers the icon on the point only in adjusted mode; otherwise the default
                // anchor applies.
                if (adjustLatLng) it.anchor(0.5f, 0.5f)
            }
    }.also {
        // Update map
        map.addMarker(it)

    }

    // Leaves the map as a static preview with no gestures and no toolbar.
    map.uiSettings?.setAllGesturesEnabled(false)
    map.uiSettings?.isMapToolbarEnabled = false
    applyMapStyle(context, map)
}
