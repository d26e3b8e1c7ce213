/*
 * Declares the Retrofit call that fetches a bill: loadBill POSTs to CheckBarcode with the unique
 * id, pay code, reference and barcode as query parameters and the content type and auth key as
 * headers, and suspends until the reply is read into a Bill.
 */
package au.com.zenroto.android.feature.paybill.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.paybill.model.Bill
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PayBillService {

    @POST("CheckBarcode")
    @ExcludeAccessToken
    @Headers(value = ["DESCRIPTION: billpay load bill"])
    suspend fun loadBill(@Header("Content-Type") contentType: String,
                         @Header("AUTH-KEY") requestAuth: String,
                         @Query(value = "UniqueID") uniqueId: String,
                         @Query(value = "BillpayCode") billPayCode: String,
                         @Query(value = "ReferenceNumber") referenceNo: String,
                         @Query(value = "Barcode") barcode: String): Bill

}
