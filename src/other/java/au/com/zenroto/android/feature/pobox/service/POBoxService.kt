/*
 * Declares the Retrofit endpoints for PO box data. A lease lookup is returned as a Call, while the
 * renewal list and single-invoice lookups are returned as RxJava Singles keyed by customer and
 * invoice path values.
 */
package au.com.zenroto.android.feature.pobox.service

import au.com.zenroto.android.feature.pobox.model.PoBoxLeaseResult
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewalInvoiceResult
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewalResult

import io.reactivex.rxjava3.core.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface POBoxService {
    /**
     * The relative path is resolved against the base URL configured for the service.
     */
    @Headers("DESCRIPTION: get pobox lease id")
    @GET("{leaseId}")
    fun getPOBoxDetails(
        @Path("leaseId") leaseId: String
    ): Call<PoBoxLeaseResult>

    /**
     * The leading slash makes Retrofit replace any path in the base URL and keep only its host.
     */
    @Headers("DESCRIPTION: get pobox renewal details")
    @GET("/post-box-renew/v2/customers/{apcn}/invoices")
    fun getPOBoxRenewalList(
        @Path("apcn") apcn: String,
    ): Single<List<PoBoxRenewalResult>>

    @Headers("DESCRIPTION: get pobox renewal invoice details")
    @GET("/post-box-renew/v2/customers/{apcn}/invoices/{invoiceId}")
    fun getPOBoxRenewalInvoice(
        @Path("apcn") apcn: String,
        @Path("invoiceId") invoiceId: String,
    ): Single<PoBoxRenewalInvoiceResult>
}
