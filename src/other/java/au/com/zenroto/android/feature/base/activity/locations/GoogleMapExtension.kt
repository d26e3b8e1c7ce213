/*
 * Map extensions for styling and for a single-marker fixed view. applyMapStyle loads the raw style
 * resource and logs a failure instead of throwing. addLocationMarker clears the map, moves the
 * camera to the point at zoom 16 and draws the icon at the requested scale. It then adds that icon
 * as the only marker, turns off gestures and the toolbar, and applies the style again.
 */
package au.com.zenroto.android.feature.base.activity.locations

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import au.com.zenroto.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import timber.log.Timber

internal fun GoogleMap.applyMapStyle(context: Context)
{
    try
    {
        // setMapStyle returns false when the style cannot be parsed; a missing resource throws
        // instead and is caught below.
        if (!setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)))
        {
            Timber.e("Style parsing failed.")
        }
    }
    catch (e: Resources.NotFoundException)
    {
        Timber.d("Can't find style", e)
    }
}

internal fun GoogleMap.addLocationMarker(context: Context, latitude: Double, longitude: Double,
                                         iconRes: Int, scale: Float, centerMarker: Boolean)
{
    // Removes any earlier marker, so repeated calls leave only one.
    clear()

    // A centred marker is placed slightly north of the given latitude
    val finalLatitude = if (centerMarker)
    {
        // For a latitude of -33.86 the marker and the camera go to -33.85945.
        latitude + 0.00055
    }
    else
    {
        latitude
    }
    val latLng = LatLng(finalLatitude, longitude)

    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))

    val opts = BitmapFactory.Options()
    opts.inScaled = true

    val origBitmap = BitmapFactory.decodeResource(context.resources, iconRes, opts)
    // At scale 1 the original is copied onto a blank ARGB_8888 bitmap of the same size. Otherwise
    // createScaledBitmap resizes it, so a scale of 0.5 turns a 100 x 80 icon into 50 x 40.
    val newBitmap: Bitmap?

    if (scale == 1f)
    {
        newBitmap = Bitmap.createBitmap(origBitmap.width, origBitmap.height, Bitmap.Config.ARGB_8888)
    }
    else
    {
        newBitmap = Bitmap.createScaledBitmap(origBitmap,
                (origBitmap.width * scale).toInt(),
                (origBitmap.height * scale).toInt(), true)
    }

    val canvas = Canvas(newBitmap!!)

    val p = Paint()
    p.isAntiAlias = true
    p.isFilterBitmap = true

    val src = Rect(0, 0, newBitmap.width, newBitmap.height)
    val dst = RectF()
    dst.set(0f, 0f, src.right.toFloat() * 1f, src.bottom.toFloat() * 1f)

    if (scale == 1f)
    {
        canvas.drawBitmap(origBitmap, src, dst, p)
    }
    else
    {
        canvas.drawBitmap(newBitmap, src, dst, p)
    }

    val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(newBitmap))

    if (centerMarker)
    {
        // Centres the icon on the point; otherwise the default anchor at the bottom centre
        // applies.
        markerOptions.anchor(0.5f, 0.5f)
    }

    addMarker(markerOptions)

    // With gestures off the view stays fixed on the marker.
    uiSettings?.isAllGesturesEnabled = false
    uiSettings?.isMapToolbarEnabled = false
    applyMapStyle(context)
}
