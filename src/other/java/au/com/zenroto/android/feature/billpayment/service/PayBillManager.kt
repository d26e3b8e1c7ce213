package au.com.zenroto.android.feature.billpayment.service

import android.app.Application

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.billpayment.model.SavedBill

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Centralised class for operations related to Online Bill Payment.
 *
 * @see PayBillService - the class that performs the network requests
 */
@Singleton
open class PayBillManager {
    @Inject
    lateinit var payBillAPI: PostAPI

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var db: IPaybillDataProvider

    @Inject
    lateinit var uniqueIdHelper: UniqueIdHelper

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Built on first use, after injection has set payBillAPI; reading it before injection throws
     * because the lateinit field is still unset.
     */
    val payBillService: PayBillService by lazy {
        payBillAPI.createService(PayBillService::class.java) as PayBillService
    }

    /**
     * Get a saved Bill from the local DB by bill pay code and reference number.
     *
     * @return the first matching bill, or null if either key is missing or nothing matches
     */
    open suspend fun findBillByCode(billPayCode: String?, referenceNo: String?): SavedBill? {
        // If either key is null, no DAO query runs.
        return if (billPayCode == null || referenceNo == null) {
            null
        } else db.getPayBillDao().findByCode(billPayCode, referenceNo).firstOrNull()
    }

}
