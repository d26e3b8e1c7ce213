/*
 * Converts a cached ConsumerAddressResponse into a ConsumerAddressBook. toAddressBook drops
 * entries without a first address line and maps each remaining DTO through toCollectionPoint,
 * which picks a subclass by type code. It then merges PO boxes that share an id into one
 * POBoxPlusAddress. parcelTypeCodes is a separate lookup from parcel point type names to short
 * codes.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxPlusAddress
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressResponse

object AddressBookMapper {
    /**
     * Only these two type names have a code; any other key returns null from the map.
     */
    val parcelTypeCodes: Map<String, String> = mapOf(
            Pair("PARCEL_COLLECT", "CDP"),
            Pair("PARCEL_LOCKER", "UPL"))

    /**
     * The type string chooses the subclass. "POB" gives a POBoxAddress, with null as its last
     * argument. "RESIDENTIAL" and "ADDITIONAL" give a DeliveryAddress carrying the addressee. Any
     * other type, including null, gives a plain CollectionPoint. Every result gets a default
     * GeoLocation(), so no coordinates come from the DTO.
     */
    fun toCollectionPoint(consumerAddressDto: ConsumerAddressDto): CollectionPoint {
        val type = consumerAddressDto.type
        when (type) {
            "POB" -> {
                return POBoxAddress(consumerAddressDto.description,
                        consumerAddressDto.line1,
                        consumerAddressDto.line2,
                        consumerAddressDto.line3,
                        consumerAddressDto.suburb,
                        consumerAddressDto.state,
                        consumerAddressDto.postcode,
                        consumerAddressDto.countryCode,
                        type,
                        consumerAddressDto.dpid,
                        consumerAddressDto.id,
                        GeoLocation(),
                        null)
            }
            "RESIDENTIAL", "ADDITIONAL" -> {
                return DeliveryAddress(consumerAddressDto.description,
                        consumerAddressDto.line1,
                        consumerAddressDto.line2,
                        consumerAddressDto.line3,
                        consumerAddressDto.suburb,
                        consumerAddressDto.state,
                        consumerAddressDto.postcode,
                        consumerAddressDto.countryCode,
                        type,
                        consumerAddressDto.dpid,
                        consumerAddressDto.id,
                        GeoLocation(),
                        consumerAddressDto.deliveryAddressee)
            }
            else -> {
                return CollectionPoint(consumerAddressDto.description,
                        consumerAddressDto.line1,
                        consumerAddressDto.line2,
                        consumerAddressDto.line3,
                        consumerAddressDto.suburb,
                        consumerAddressDto.state,
                        consumerAddressDto.postcode,
                        consumerAddressDto.countryCode,
                        type,
                        consumerAddressDto.dpid,
                        consumerAddressDto.id,
                        GeoLocation())
            }
        }
    }

    /**
     * A null response or a null address list gives a book whose collection point list is empty.
     */
    fun toAddressBook(response: ConsumerAddressResponse?): ConsumerAddressBook {
        val addressBook = ConsumerAddressBook()
        val mappedAddresses: MutableList<CollectionPoint> = ArrayList()
        response?.addresses?.let {
            for (address in it) {
                // Null entries and entries with no line1 are skipped before mapping.
                if (address?.line1 != null) {
                    mappedAddresses.add(toCollectionPoint(address))
                }
            }
            // PO boxes sharing an id are combined into a single POBoxPlusAddress
            val postOfficeBoxes = mappedAddresses.filter { address -> address.isPostOfficeBox }
            // The lookup is keyed by the nullable id, so two boxes with a null id also pair up.
            // For example, with boxes A and B both having id 7, A is stored first, then B finds A,
            // both are removed and their merge is added.
            val lookup = HashMap<String?, CollectionPoint>()
            for (box in postOfficeBoxes) {
                val push = lookup[box.id]
                if (push != null) {
                    mappedAddresses.remove(push)
                    mappedAddresses.remove(box)
                    // The merged entry is appended at the end of the list, so it does not keep
                    // either box's original position.
                    mappedAddresses.add(POBoxPlusAddress.merge(push, box))
                } else {
                    lookup[box.id] = box
                }
            }
        }
        // The list can mix mapped points and merged PO boxes.
        addressBook.collectionPoints = mappedAddresses
        return addressBook
    }
}
