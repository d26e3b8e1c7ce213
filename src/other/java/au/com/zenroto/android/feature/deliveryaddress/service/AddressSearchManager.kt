/*
 * Turns free-text addresses into structured delivery addresses or suggestion strings by posting a
 * one-address request to the address matching service. Both methods build an AmeRequest whose
 * single address carries id "1", send it with the key read from ApiPrefs, and pick the result with
 * that same id from the reply. The injected api and apiPrefs must be set before the first call,
 * because the lazy key and service read them on first use and keep those values afterwards.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoLocation
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AmeRequest
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AmeResponse

import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AddressSearchManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Read once on first access and then reused by both methods for the life of this singleton.
     */
    private val ameKey by lazy { apiPrefs.getDecodedSetting(AppSettingsEnum.AME_C1) }
    /**
     * Service proxy built on first use from the injected PostAPI.
     */
    private val ameService by lazy { api.createService(AddressSearchService::class.java) as AddressSearchService }

    @Throws(InvalidAddressException::class)
    open suspend fun convertAddressStringToDeliveryAddress(address: String?): DeliveryAddress {
        // Asks for at most one match with structured details only, and a null input is sent as the
        // unstructured text unchanged.
        val request = AmeRequest(
            requestId = UUID.randomUUID().toString(),
            addresses = listOf(AmeRequest.AddressDto(id = "1", unstructured = address)),
            detail = AmeRequest.DetailDto(
                addressDetails = false,
                structuredAddressDetails = true
            ),
            maxResultsPerAddress = 1,
        )

        // Each missing link, whether a null response, no result with id "1" or an empty address
        // list, ends in InvalidAddressException instead of a null.
        val addressDto = ameService.findAddress(request, ameKey as String)
            ?.results
            ?.find { result -> result.id == "1" }
            ?.addresses
            ?.firstOrNull()
            ?: throw InvalidAddressException("Address not found")

        // A match without the semi-structured part counts the same as no match.
        val semiStructuredAddress = addressDto.semiStructured
            ?: throw InvalidAddressException("Address not found")

        // Address lines map by position, so a single line fills only street1 and lines past the
        // third are dropped; location is a default GeoLocation, not taken from the reply.
        return DeliveryAddress(
            street1 = semiStructuredAddress.addressLines?.getOrNull(0),
            street2 = semiStructuredAddress.addressLines?.getOrNull(1),
            street3 = semiStructuredAddress.addressLines?.getOrNull(2),
            suburb = semiStructuredAddress.locality,
            state = semiStructuredAddress.state,
            postcode = semiStructuredAddress.postcode,
            countryCode = semiStructuredAddress.countryCode,
            deliveryPointId = addressDto.dpid,
            location = GeoLocation()
        )
    }

    @Throws(IOException::class)
    fun getAddressSuggestions(address: String): List<String> {
        // Requests up to 10 predicted, unvalidated matches with address details, for a suggestion
        // list.
        val request = AmeRequest(
            requestId = UUID.randomUUID().toString(),
            addresses = listOf(AmeRequest.AddressDto(id = "1", unstructured = address)),
            detail = AmeRequest.DetailDto(
                addressDetails = true,
            ),
            predictions = true,
            maxResultsPerAddress = 10,
            validated = false
        )

        // execute() blocks the calling thread, so callers need to run this off the Android main
        // thread; an unsuccessful status gives a null body and so an empty list.
        val ameResponse = ameService.findAddressSync(request, ameKey as String)
            .execute()
            .body()

        val addresses = ameResponse?.results?.find { result -> result.id == "1"}
            ?.addresses

        // When any suggestion has HIGH confidence, only the HIGH ones are returned
        val hasHighConfidence = addresses?.any { it.confidence == "HIGH" }
        // Example: confidences HIGH, LOW, HIGH keep only the two HIGH strings, while LOW, MEDIUM
        // keep both; entries without singleLine are always dropped.
        return addresses
            ?.filter { it.singleLine != null && (hasHighConfidence == false || it.confidence == "HIGH") }
            ?.mapNotNull { it.singleLine }
            ?: emptyList()
    }
}
