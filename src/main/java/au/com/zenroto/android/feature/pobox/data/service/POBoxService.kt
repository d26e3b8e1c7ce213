/*
 * Declares the Retrofit endpoints for post box data: a lease lookup returned as a Call, and two
 * renewal invoice lookups returned as RxJava Single values. Every request carries a DESCRIPTION
 * header.
 */
package au.com.zenroto.android.feature.pobox.data.service

import au.com.zenroto.android.feature.pobox.data.service.dto.PoBoxLeaseResponse
import au.com.zenroto.android.feature.pobox.data.service.dto.PoBoxRenewalInvoiceResponse
import au.com.zenroto.android.feature.pobox.data.service.dto.PoBoxRenewalResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface POBoxService {

    /**
     * The path has no leading slash, so Retrofit resolves the lease id against the base URL's
     * path, while the renewal paths below start from the host root.
     */
    @Headers("DESCRIPTION: get pobox lease id")
    @GET("{leaseId}")
    fun getPOBoxDetails(@Path("leaseId") leaseId: String): Call<PoBoxLeaseResponse>

    @Headers("DESCRIPTION: get pobox renewal details")
    @GET("/post-box-renew/v2/customers/{apcn}/invoices")
    fun getPOBoxRenewalList(@Path("apcn") apcn: String): Single<List<PoBoxRenewalResponse>>

    @Headers("DESCRIPTION: get pobox renewal invoice details")
    @GET("/post-box-renew/v2/customers/{apcn}/invoices/{invoiceId}")
    fun getPOBoxRenewalInvoice(
        @Path("apcn") apcn: String,
        @Path("invoiceId") apinvoiceIdcn: String
    ): Single<PoBoxRenewalInvoiceResponse>
}
