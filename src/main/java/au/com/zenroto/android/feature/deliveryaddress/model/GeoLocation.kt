/*
 * Holds a coordinate pair and two distance values, converts them to a Maps LatLng, and parcels
 * them.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * distanceFromCurrentLocation is a var, so it can be updated after construction; the other fields
 * are fixed.
 */
data class GeoLocation(val lat: Double = 0.0, val lon: Double = 0.0,
                       val distance: Double = 0.0, var distanceFromCurrentLocation: Float = 0f) : Parcelable {
    fun toLatLng() = LatLng(lat, lon)

    override fun describeContents(): Int = 0

    /**
     * Writes three doubles and a float; createFromParcel must read them in this same order and
     * with the same types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeDouble(distance)
        parcel.writeFloat(distanceFromCurrentLocation)
    }

    companion object CREATOR : Parcelable.Creator<GeoLocation> {
        override fun createFromParcel(parcel: Parcel): GeoLocation = GeoLocation(
            parcel.readDouble(), parcel.readDouble(),
            parcel.readDouble(), parcel.readFloat()
        )

        override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
    }
}
