/*
 * Fetches a PO box lease by running the getPOBoxDetails call on the calling thread, then wraps the
 * lease in an already-built Single. A successful body is converted with toPoBoxLease. A 429
 * response is read from its error body with manager.gson and accepted only when its order is
 * present. Any other outcome throws HttpException from get() itself rather than returning a
 * failing Single.
 */
package pobox.lease

import au.com.zenroto.android.feature.pobox.data.POBoxManager
import au.com.zenroto.android.feature.pobox.data.service.dto.PoBoxLeaseResponse
import au.com.zenroto.android.feature.pobox.model.PoBoxLease

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

import java.io.BufferedReader
import java.io.InputStreamReader

import retrofit2.HttpException

class PoBoxLeaseFetcher(val manager: POBoxManager, val boxId: String) :
    Supplier<Single<PoBoxLease>> {

    override fun get(): Single<PoBoxLease> {
        val response = manager.poBoxService.value.getPOBoxDetails(boxId).execute()
        val lease = if (response.isSuccessful) {
            val fail = response.body()?.toPoBoxLease()
            // A successful response whose body is null, or whose conversion gives null, also
            // throws.
            fail ?: throw HttpException(response)
        } else {
            val responseCode = response.code()
            // A rate-limited response may still carry the lease in its error body
            if (responseCode == 429) {
                val errorStream = response.errorBody()?.byteStream()
                val reader = BufferedReader(InputStreamReader(errorStream))
                val failure: PoBoxLeaseResponse =
                    manager.gson.fromJson(reader.readText(), PoBoxLeaseResponse::class.java)
                if (failure.order != null) {
                    failure.toPoBoxLease()
                } else {
                    throw HttpException(response)
                }
            } else {
                throw HttpException(response)
            }
        }
        return Single.just(lease)
    }
}
