/*
 * Stamps each consignment in place with the credential store's getApcn() value, read afresh on
 * every call, and returns the same object.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.functions.Function

class SetApcnMapper(
    private val manager: LoggedInTrackManager
) : Function<Consignment, Consignment> {

    override fun apply(t: Consignment): Consignment {
        val result = t
        result.apcn = manager.credentialStore.getApcn()
        return result
    }
}
