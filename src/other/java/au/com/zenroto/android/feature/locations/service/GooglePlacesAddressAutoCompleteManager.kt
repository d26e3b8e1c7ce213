/*
 * Wraps the Places client so that autocomplete predictions and place-detail lookups come back as
 * RxJava Singles, and ties both to one shared session token. A caller first searches text with
 * findAddressesSync, then resolves a chosen prediction's place id with fetchAddressDetails. That
 * second call maps the result to a GeocodeAddress and then replaces the token, so the next search
 * starts a new session.
 */
package au.com.zenroto.android.feature.locations.service

import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeocodeAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.rxjava3.core.Single
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class GooglePlacesAddressAutoCompleteManager(private val placesClient: PlacesClient) {

    /**
     * Both request kinds use this token. It is reassigned only after a detail fetch ends, so every
     * search before that fetch joins the same session.
     */
    private lateinit var sessionToken: AutocompleteSessionToken

    init {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun findAddressesSync(location: String): Single<List<AutocompletePrediction>> {
        // The request is built and sent inside create, so each subscription makes a new request.
        // The Task's success and failure listeners pass its single result or error to the emitter.
        return Single.create { emitter ->
            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(location)
                .setCountry("AU")
                .setSessionToken(sessionToken)
                .build()

            val findAutoCompletePredictions = placesClient.findAutocompletePredictions(request)
            findAutoCompletePredictions.addOnSuccessListener { response ->
                emitter.onSuccess(response.autocompletePredictions)
            }
            findAutoCompletePredictions.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }

    fun fetchAddressDetails(placeId: String): Single<GeocodeAddress> {
        // Only the address and coordinates are requested, since those are the two values
        // GeocodeAddress is built from.
        val placeFields: List<Place.Field> = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val fetchRequest = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()

        return Single.create<Place> { emitter ->
            val fetchPlace = placesClient.fetchPlace(fetchRequest)

            fetchPlace.addOnSuccessListener { response ->
                emitter.onSuccess(response.place)
            }

            fetchPlace.addOnFailureListener {
                emitter.onError(it)
            }
        }.map { details -> GeocodeAddress(details.address, details.latLng) }
            .doFinally {
                // a new session starts after each place lookup
                sessionToken = AutocompleteSessionToken.newInstance()
            }
    }
}
