/*
 * Wraps a map point with an optional title and snippet so it can be clustered on a Google map and
 * passed between screens as a Parcelable. The ClusterItem getters turn a null title or snippet
 * into an empty string, while the parcel keeps the raw nullable values. Writing and reading go in
 * the same fixed order: point, then title, then snippet.
 */
package au.com.zenroto.android.feature.postcode.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 *  To incorporate the clustering feature, each item that you display on the map must implement the ClusterItem interface.
 */
class SimpleClusterItem(
    val point: LatLng,
    val titleText: String? = null,
    val snippetText: String? = null
) : ClusterItem, Parcelable {

    override fun getPosition(): LatLng = point
    override fun getTitle(): String = titleText ?: ""
    override fun getSnippet(): String = snippetText ?: ""
    override fun getZIndex(): Float = 0f
    /**
     * An untitled item prints as an empty string, because title already maps null to "".
     */
    override fun toString(): String = title

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel. A new field has to be added
     * to both in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(point, flags)
        dest.writeString(titleText)
        dest.writeString(snippetText)
    }

    class Creator: Parcelable.Creator<SimpleClusterItem> {
        override fun createFromParcel(parcel: Parcel): SimpleClusterItem {
            // The !! throws a NullPointerException if the parcel held no point.
            return SimpleClusterItem(
                point = parcel.readParcelable(SimpleClusterItem::class.java.classLoader)!!,
                titleText = parcel.readString(),
                snippetText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimpleClusterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleClusterItem> = Creator()
    }
}
