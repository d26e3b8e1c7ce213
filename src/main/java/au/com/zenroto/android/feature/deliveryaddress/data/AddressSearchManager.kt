/*
 * Looks up free-text addresses through the remote address search service.
 * convertAddressStringToDeliveryAddress resolves one string to a structured DeliveryAddress, while
 * findAddressSuggestions returns single-line suggestions. Both send a single address tagged "1"
 * under a fresh random request key and pick the result carrying that id.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import app.search.AddressSearchProvider
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.data.service.AddressSearchService
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.AmeRequest
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.GeoLocation
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddressSearchManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * The key and the service are each created on first use and then reused for the manager's
     * lifetime.
     */
    private val searchApiKey: Lazy<String>
    private val searchService: Lazy<AddressSearchService>

    init {
        searchApiKey = lazy(AddressSearchProvider(this, 0)) as Lazy<String>
        searchService = lazy(AddressSearchProvider(this, 1)) as Lazy<AddressSearchService>
    }

    suspend fun convertAddressStringToDeliveryAddress(address: String): DeliveryAddress {
        val requestKey = UUID.randomUUID().toString()
        val addresses = listOf(AmeRequest.AddressDto("1", address))
        val detailDto = AmeRequest.DetailDto(singleLine = false, semiStructured = true)
        val request = AmeRequest(
            requestKey, addresses, detail = detailDto, maxResults = 1
        )

        // Throws InvalidAddressException when the response, the result with id "1" or its first
        // address is missing. maxResults = 1 asks for the best match only.
        val result = searchService.value.findAddress(
            request, searchApiKey.value
        )?.results?.find { it.id == "1" }?.addresses?.firstOrNull()
            ?: throw InvalidAddressException("Address not found")

        // Up to three address lines map to line1, line2 and line3 by position. Missing lines are
        // null and any beyond the third are dropped. A result without semi-structured detail also
        // counts as not found.
        result.semiStructured?.run {
            return DeliveryAddress(
                name = null,
                line1 = addressLines?.getOrNull(0),
                line2 = addressLines?.getOrNull(1),
                line3 = addressLines?.getOrNull(2),
                suburb = locality,
                state = state,
                postcode = postcode,
                countryCode = countryCode,
                type = null,
                dpid = result.dpid,
                addressId = null,
                geoLocation = GeoLocation(),
                addressee = null,
            )
        } ?: throw InvalidAddressException("Address not found")
    }

    fun findAddressSuggestions(address: String): List<String> {
        val requestKey = UUID.randomUUID().toString()
        val addresses = listOf(AmeRequest.AddressDto("1", address))
        val detailDto = AmeRequest.DetailDto(singleLine = true)
        val request = AmeRequest(
            requestKey,
            addresses,
            detail = detailDto,
            geoIntent = true,
            maxResults = 10,
            augmentSearch = false
        )

        // Runs the call synchronously on the caller's thread, so Android forbids calling this from
        // the main thread. A null body gives an empty list.
        val createSuggestions = searchService.value.findAddressSync(
            request, searchApiKey.value
        ).execute().body()?.results?.find { it.id == "1" }?.addresses

        // Example: HIGH "1 A St" and LOW "1 B St" give only "1 A St". With no HIGH match, every
        // address that has a single-line form is kept, up to ten.
        val highConfidenceAddressesAvailable =
            createSuggestions?.any { it.confidence == "HIGH" } ?: false

        return createSuggestions?.filter { it.singleLine != null }?.filter {
            if (highConfidenceAddressesAvailable) {
                it.confidence == "HIGH"
            } else {
                true
            }
        }?.map { it.singleLine!! } ?: listOf()
    }
}
