/*
 * Models the address-book response as a status plus an array of collection details that callers
 * edit in place. Adding and removing replace the array with a new one and then return this same
 * instance wrapped in a Single. match decides duplicates when adding, and addressId decides what
 * is removed.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

open class AddressBookResult {

    open var status: String? = null
    open var collectionDetails: Array<CollectionDetail>? = null

    open fun addCollectionDetail(collectionDetail: CollectionDetail): Single<AddressBookResult> {
        // A null array is treated as empty, so the first add creates a one-element array.
        val details: Array<CollectionDetail> = this.collectionDetails ?: arrayOf()
        var canAdd = true
        for (item in details) {
            val match = item.match(collectionDetail)
            if (match) {
                canAdd = false
                break
            }
        }
        // Nothing is appended if any existing item matches, but the unchanged instance is still
        // returned.
        if (canAdd) {
            val newArray = details.toMutableList()
            newArray.add(collectionDetail)
            this.collectionDetails = newArray.toTypedArray()
        }

        return Single.just(this)
    }

    open fun getCollectionPointIds(type: String): HashSet<String> {
        val output: HashSet<String> = HashSet()
        val details: Array<CollectionDetail>? = this.collectionDetails
        if (details != null) {
            // Runs synchronously through blockingGet. Only items whose type equals the argument
            // exactly and that have a non-null collectionPoint contribute, and the HashSet removes
            // repeated ids.
            output.addAll(Observable.fromIterable(details.asList())
                .filter { item: CollectionDetail ->
                    (item.collectionPoint != null && type == item.type) }
                .map { item: CollectionDetail -> item.collectionPoint!! }
                .toList().blockingGet())
        }
        return output
    }

    open fun removeCollectionDetail(collectionDetail: CollectionDetail): Single<AddressBookResult> {
        val addID: String? = collectionDetail.addressId
        // A null or blank id leaves the array untouched. Otherwise every item with that id is
        // dropped, and a null array becomes an empty one.
        if (addID != null && addID.isNotBlank()) {
            val details = collectionDetails ?: arrayOf()
            val newArray: MutableList<CollectionDetail> = mutableListOf()
            for (item in details) {
                if (item.addressId != collectionDetail.addressId) {
                    newArray.add(item)
                }
            }
            this.collectionDetails = newArray.toTypedArray()
        }

        return Single.just(this)
    }

    open val isSuccess: Boolean
        get() = "SUCCESS"
            .equals (

            other = this.status,
            ignoreCase = true
        )

    class CollectionDetail() {

        var type: String? = null
        var addressId: String? = null
        var collectionPoint: String? = null
        var name: String? = null
        var serviceCode: String? = null
        var access: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var addressee: String? = null
        var address: CollectionDetailAddress? = null
        var suiteAddress: CollectionDetailAddress? = null
        var leaseId: String? = null
        var geoLocation: CollectionDetailGeoLocation? = null

        fun match(collectionDetail: CollectionDetail): Boolean {
            // The rule is chosen by the argument's type. For example, two "UPL" details with the
            // same collectionPoint match even when their names differ, while other types must
            // agree on name, address, addressee and type.
            return if (collectionDetail.type != "CDP" && collectionDetail.type != "UPL") {
                !(this.name != collectionDetail.name || !sameAddress(this.address, collectionDetail.address)
                    || this.addressee != collectionDetail.addressee || this.type != collectionDetail.type)
            }
            else !(this.collectionPoint != collectionDetail.collectionPoint || this.type != collectionDetail.type)
        }

        private fun sameAddress(a: CollectionDetailAddress?, b: CollectionDetailAddress?): Boolean {
            // Two null addresses count as the same; one null and one present do not.
            if (a == null || b == null) return a === b
            return a.line1 == b.line1 && a.line2 == b.line2 && a.line3 == b.line3 &&
                a.suburb == b.suburb && a.state == b.state && a.postcode == b.postcode
        }
    }

    class CollectionDetailAddress {
        var line1: String? = null
        var line2: String? = null
        var line3: String? = null
        var suburb: String? = null
        var state: String? = null
        var postcode: String? = null
    }

    class CollectionDetailGeoLocation {
        var latitude = 0.0
        var longitude = 0.0
        var distance = 0.0
    }
}
