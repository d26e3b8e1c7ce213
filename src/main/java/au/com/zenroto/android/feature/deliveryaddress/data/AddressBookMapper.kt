/*
 * Converts a cached consumer address response into the app's address book model. mapToAddressBook
 * turns each usable DTO into a typed collection point through mapToCollectionPoint. It then
 * collapses pairs of post office boxes that share an id into one POBoxPlusAddress, and the
 * resulting list becomes the book's collectionPoints.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressResponse
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress

object AddressBookMapper {
    /**
     * A null response, or one whose addresses are null, yields a book with an empty, non-null
     * list.
     */
    fun mapToAddressBook(consumerAddressResp: ConsumerAddressResponse?): ConsumerAddressBook {
        val addressBook = ConsumerAddressBook()
        val collectionPoints = ArrayList<CollectionPoint>()
        if (consumerAddressResp != null) {
            val consumerAddresses = consumerAddressResp.addresses
            if (consumerAddresses != null) {
                for (cp in consumerAddresses) {
                    // Null entries and entries without line1 are dropped before any other step, so
                    // they never take part in the PO box merge.
                    if (cp != null && cp.line1 != null) {
                        collectionPoints.add(mapToCollectionPoint(cp))
                    }
                }
                // PO boxes are gathered from the already-mapped list. Only points whose
                // isPostOfficeBox returns true take part in the merge below.
                val poBoxCollectionPoints = ArrayList<CollectionPoint?>()
                for (collectionPoint in collectionPoints) {
                    if (collectionPoint.isPostOfficeBox())
                        poBoxCollectionPoints.add(collectionPoint)
                }
                // logic to create combined POBoxPlus address
                val updatedPoBoxCollectionPoints = HashMap<String?, CollectionPoint?>()
                for (poBoxCollectionPoint in poBoxCollectionPoints) {
                    val updatedPoBoxCollectionPoint = updatedPoBoxCollectionPoints[poBoxCollectionPoint!!.id]
                    // Example: A (PO box, id 7), B (residential) and C (PO box, id 7) give [B,
                    // merge(A, C)]. The merged entry is appended, so it moves to the end of the
                    // list, and the earlier box is always the first merge argument.
                    if (updatedPoBoxCollectionPoint != null) {
                        collectionPoints.remove(updatedPoBoxCollectionPoint)
                        collectionPoints.remove(poBoxCollectionPoint)
                        collectionPoints.add(POBoxPlusAddress.merge(updatedPoBoxCollectionPoint, poBoxCollectionPoint))
                    } else {
                        // Map entries are never replaced, so any later box with this id is paired
                        // with this same first box again.
                        updatedPoBoxCollectionPoints.put(poBoxCollectionPoint.id, poBoxCollectionPoint)
                    }
                }
            }
        }
        // Assigned even when nothing was mapped, so callers get an empty list instead of null.
        addressBook.collectionPoints = collectionPoints

        return addressBook
    }

    /**
     * "POB" maps to POBoxAddress; "RESIDENTIAL" and "ADDITIONAL" map to DeliveryAddress carrying
     * deliveryAddressee as addressee; any other type, including null, maps to a plain
     * CollectionPoint. Geo always starts as an empty GeoLocation.
     */
    fun mapToCollectionPoint(consumerAddressDto: ConsumerAddressDto): CollectionPoint =
        when (consumerAddressDto.type) {
            "POB" -> POBoxAddress(
                consumerAddressDto.description,
                consumerAddressDto.line1,
                consumerAddressDto.line2,
                consumerAddressDto.line3,
                consumerAddressDto.suburb,
                consumerAddressDto.state,
                consumerAddressDto.postcode,
                consumerAddressDto.countryCode,
                consumerAddressDto.type,
                consumerAddressDto.dpid,
                consumerAddressDto.id,
                geoLocation = GeoLocation(),
                null
            )
            "RESIDENTIAL", "ADDITIONAL" -> DeliveryAddress(
                consumerAddressDto.description,
                consumerAddressDto.line1,
                consumerAddressDto.line2,
                consumerAddressDto.line3,
                consumerAddressDto.suburb,
                consumerAddressDto.state,
                consumerAddressDto.postcode,
                consumerAddressDto.countryCode,
                consumerAddressDto.type,
                consumerAddressDto.dpid,
                consumerAddressDto.id,
                geoLocation = GeoLocation(),
                addressee = consumerAddressDto.deliveryAddressee
            )
            else -> CollectionPoint(
                consumerAddressDto.description,
                consumerAddressDto.line1,
                consumerAddressDto.line2,
                consumerAddressDto.line3,
                consumerAddressDto.suburb,
                consumerAddressDto.state,
                consumerAddressDto.postcode,
                consumerAddressDto.countryCode,
                consumerAddressDto.type,
                consumerAddressDto.dpid,
                consumerAddressDto.id,
                geoLocation =  GeoLocation()
            )
        }
}
