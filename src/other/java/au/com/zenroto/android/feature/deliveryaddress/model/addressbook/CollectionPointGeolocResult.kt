/*
 * Holds the result of a collection-point location lookup as flags, lists per kind of point and an
 * error string. Each list starts empty rather than null, and only collectionPoints is declared
 * mutable for appending.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import java.util.ArrayList

class CollectionPointGeolocResult {
    var isResponse = false
    var isStepupRequired = false
    var isReloginRequired = false
    var postOffices: List<CollectionPoint> = ArrayList<CollectionPoint>()
    var postOfficeBoxes: List<CollectionPoint> = ArrayList<CollectionPoint>()
    var parcelLockers: List<CollectionPoint> = ArrayList<CollectionPoint>()
    var personalAddresses: List<CollectionPoint> = ArrayList<CollectionPoint>()
    var collectionPoints: MutableList<CollectionPoint> = ArrayList<CollectionPoint>()
    var error: String? = null
}
