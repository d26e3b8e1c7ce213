/*
 * Keeps the raw collectionPoints list and derives four category lists from it. filter() must run
 * after collectionPoints is assigned; until then the derived lists keep their previous contents,
 * which start empty. The category types do not overlap, so no entry lands in two lists. Entries of
 * any other type, such as POSTAL, go into no list.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import androidx.annotation.Keep
import java.util.ArrayList
import java.util.HashSet

@Keep
class ConsumerAddressBook {
    var collectionPoints: List<CollectionPoint> = ArrayList()
        @Keep set
    var parcelLockers: List<CollectionPoint> = ArrayList()
        @Keep set
    var postOffices: List<CollectionPoint> = ArrayList()
        @Keep set
    var postOfficeBoxes: List<CollectionPoint> = ArrayList()
        @Keep set
    var personalAddresses: List<CollectionPoint> = ArrayList()
        @Keep set

    /**
     * In each category, distinctBy keeps the first entry for each id. All entries with a null id
     * share one key, so only the first of them survives. Returns this so calls can be chained.
     */
    fun filter(): ConsumerAddressBook {
        parcelLockers = ArrayList()
        postOffices = ArrayList()
        personalAddresses = ArrayList()
        postOfficeBoxes = ArrayList()

        collectionPoints?.let {

            // Filter duplicate parcel lockers
            parcelLockers = it.filter { point -> point.isParcelLocker }
                    .distinctBy { point -> point.id }

            // Filter duplicate post office's
            postOffices = it.filter { point -> point.isPostOffice }
                    .distinctBy { point -> point.id }

            // Filter duplicate personal addresses
            personalAddresses = it.filter { point -> point.isPersonalAddress }
                    .distinctBy { point -> point.id }

            // Filter duplicate post office box's
            postOfficeBoxes = it.filter { point -> point.isPostOfficeBox }
                    .distinctBy { point -> point.id }
        }

        return this
    }

    /**
     * Returns the unique dpids of entries whose type matches exactly. The null check in the filter
     * is what keeps the `!!` from throwing.
     */
    fun getDpids(type: String): HashSet<String> {
        val dpids = HashSet<String>()
        collectionPoints
                .filter {
                    point -> (point.dpid != null && point.type == type)
                }
                .map { collectionPoint -> collectionPoint.dpid!! }.also {
                    point -> dpids.addAll(point)
                }
        return dpids
    }
}
