/*
 * Retrofit endpoint that fetches locker instructions, putting the given locker ID into the work
 * center path segment.
 */
package au.com.zenroto.android.feature.track.parcellocker.data

import au.com.zenroto.android.feature.track.model.SecureLockerInstruction
import retrofit2.http.GET
import retrofit2.http.Path

interface SecureLockerService {
    @GET("/securelocker/v1/location/{workCenterId}")
    suspend fun getSecureLockerInstruction(@Path("workCenterId") lockerId: String): SecureLockerInstruction
}
