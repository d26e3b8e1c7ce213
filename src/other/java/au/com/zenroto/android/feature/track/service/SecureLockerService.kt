package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.domain.SecureLockerInstruction

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * lockerId fills the workCenterId path segment. The leading slash makes Retrofit resolve the path
 * from the host root, not from the base URL's path.
 */
interface SecureLockerService {

    /**
     * Get the Secure locker instructions for the given locker id.
     * @param lockerId The locker id to get the instructions for.
     * @return The SecureLockerInstruction.
     */
    @GET("/securelocker/v1/location/{workCenterId}")
    suspend fun getSecureLockerInstruction(@Path("workCenterId") lockerId: String): SecureLockerInstruction
}
