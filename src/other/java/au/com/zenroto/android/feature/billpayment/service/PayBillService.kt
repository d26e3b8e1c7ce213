/*
 * Retrofit interface for the bill lookup call. loadBill POSTs to CheckBarcode, sends every lookup
 * key as a query parameter and parses the response as a Bill.
 */
package au.com.zenroto.android.feature.billpayment.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.billpayment.model.Bill

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PayBillService {

    /**
     * Content-Type and AUTH-KEY are supplied by the caller on each call rather than fixed here.
     */
    @Headers("DESCRIPTION: billpay load bill")
    @POST("CheckBarcode")
    @ExcludeAccessToken
    suspend fun loadBill(
        @Header("Content-Type") contentType: String,
        @Header("AUTH-KEY") requestAuth: String,
        @Query("UniqueID") uniqueId: String,
        @Query("BillpayCode") billPayCode: String,
        @Query("ReferenceNumber") referenceNo: String,
        @Query("Barcode") barcode: String
    ): Bill
}
