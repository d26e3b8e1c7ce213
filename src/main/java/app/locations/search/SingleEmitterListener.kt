/*
 * Moves a Places API result into a Single by casting the response to the type that mode names and
 * emitting the wanted part. Only onSuccess is called here.
 */
package app.locations.search

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Hands a Places response on to a Single: mode 0 emits the predictions of a
 * FindAutocompletePredictionsResponse, any other mode the place of a FetchPlaceResponse.
 */
class SingleEmitterListener(
    private val emitter: SingleEmitter<Any>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (mode) {
            // A response of the other type throws ClassCastException out of invoke instead of
            // reaching the emitter.
            0 -> emitter.onSuccess((response as FindAutocompletePredictionsResponse).autocompletePredictions)
            else -> emitter.onSuccess((response as FetchPlaceResponse).place)
        }
    }
}
