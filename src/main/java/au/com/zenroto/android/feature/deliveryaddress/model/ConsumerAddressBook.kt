/*
 * Holds a raw collectionPoints list and splits it by type into de-duplicated category lists; call
 * filter after changing collectionPoints, since the category lists are refreshed only there.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

class ConsumerAddressBook {
    var personalAddresses: List<CollectionPoint> = ArrayList()
    var parcelLockers: List<CollectionPoint> = ArrayList()
    var postOffices: List<CollectionPoint> = ArrayList()
    var postOfficeBoxes: List<CollectionPoint> = ArrayList()
    var collectionPoints: MutableList<CollectionPoint> = ArrayList()

    fun filter(): ConsumerAddressBook {
        personalAddresses = ArrayList()
        parcelLockers = ArrayList()
        postOffices = ArrayList()
        postOfficeBoxes = ArrayList()

        // distinctBy keeps the first entry per id, and all entries with a null id share one key;
        // types outside these four categories land in no list.
        parcelLockers = collectionPoints.filter {
            it.isParcelLocker()
        }.distinctBy { it.id }

        postOffices = collectionPoints.filter {
            it.isPostOffice()
        }.distinctBy { it.id }

        personalAddresses = collectionPoints.filter {
            it.isPersonalAddress()
        }.distinctBy { it.id }

        postOfficeBoxes = collectionPoints.filter {
            it.isPostOfficeBox()
        }.distinctBy { it.id }

        return this
    }

    /**
     * Returns the distinct non-null dpids for one exact type code; an unknown type gives an empty
     * set.
     */
    fun getDpids(type: String): HashSet<String> {
        val dpids = HashSet<String>()
        dpids.addAll(
            collectionPoints
                .filter { it.dpid != null && it.type == type }
                .map { it.dpid!! })
        return dpids
    }
}
