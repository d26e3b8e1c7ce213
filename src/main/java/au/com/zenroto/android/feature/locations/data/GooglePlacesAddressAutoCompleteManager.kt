/*
 * Wraps the Google Places client for address autocomplete. Predictions are produced through a
 * DispatchingListener that receives the query and this manager. A chosen prediction's place id is
 * then resolved to a GeocodeAddress holding its formatted address and location. Details requests
 * carry the shared mutable session token, and a fresh token replaces it once each details request
 * finishes.
 */
package au.com.zenroto.android.feature.locations.data

import app.feature.collection.DispatchingListener
import au.com.zenroto.android.feature.deliveryaddress.model.GeocodeAddress

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient

import io.reactivex.rxjava3.core.Single

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class GooglePlacesAddressAutoCompleteManager constructor(internal val placesClient: PlacesClient) {
    /**
     * This is replaced by a new instance after every details fetch, so the next autocomplete round
     * starts a new session.
     */
    internal var sessionToken = AutocompleteSessionToken.newInstance()

    /**
     * Australian autocomplete predictions for [query], in the current session.
     */
    fun getPredictions(query: String): Single<List<AutocompletePrediction>> =
        Single.create<Any>(DispatchingListener(4, query, this)).map { it as List<AutocompletePrediction> }

    fun fetchAddressDetails(placeId: String): Single<GeocodeAddress> {
        // Only the formatted address and location fields are requested, since nothing else is read
        // from the place.
        var fetchPlaceRequest = FetchPlaceRequest.builder(
            placeId,
            listOf(Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
        )
            .setSessionToken(sessionToken)
            .build()

        // Any fetch failure becomes a MalformedAddressError. tryOnError avoids delivering an error
        // to an already disposed subscriber. doFinally runs on success, error or disposal, so the
        // token is renewed in every case.
        return Single.create<Place> { emitter ->
            placesClient
                .fetchPlace(fetchPlaceRequest)
                .addOnSuccessListener { emitter.onSuccess(it.place) }
                .addOnFailureListener { emitter.tryOnError(MalformedAddressError()) }
        }.map { place ->
            GeocodeAddress(place.formattedAddress, place.location)
        }.doFinally { sessionToken = AutocompleteSessionToken.newInstance() }
    }
}
