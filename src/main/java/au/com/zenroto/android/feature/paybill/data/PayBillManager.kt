package au.com.zenroto.android.feature.paybill.data

import android.app.Application
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.paybill.data.database.IPaybillDataProvider
import au.com.zenroto.android.feature.paybill.data.database.entity.toEntity
import au.com.zenroto.android.feature.paybill.data.database.entity.toModel
import au.com.zenroto.android.feature.paybill.data.service.PayBillService
import au.com.zenroto.android.feature.paybill.model.Bill
import au.com.zenroto.android.feature.paybill.model.SavedBill
import javax.inject.Inject
import javax.inject.Singleton
import fennovex.PayBillSupplier

/**
 * A local Android store of the saved bills.
 */
@Singleton
open class PayBillManager {

    @Inject lateinit var context: Application
    @Inject lateinit var db: IPaybillDataProvider
    @Inject lateinit var apiPrefs: ApiPrefs
    @Inject lateinit var payBillAPI: PostAPI
    @Inject lateinit var uniqueIdHelper: UniqueIdHelper

    /**
     * Built on first use rather than during construction, and the same instance is reused for the
     * lifetime of this manager.
     */
    val payBillService: PayBillService by lazy {
        PayBillSupplier(this, 0).invoke() as PayBillService
    }

    /**
     * Checks a bill with the bill pay server, by biller code and reference or by a scanned
     * barcode; the server's result code says whether it is payable (0) or why not.
     */
    suspend fun getBillerDetails(billPayCode: String?, referenceNumber: String?, barcode: String?): Bill {
        return payBillService.loadBill(
            "application/json",
            apiPrefs.getString(AppSettingsEnum.POSTBILLPAY_C1),
            uniqueIdHelper.getUniqueId().orEmpty(),
            billPayCode.orEmpty(),
            referenceNumber.orEmpty(),
            barcode.orEmpty()
        )
    }

    /**
     * Stores the bill; one with the id of a stored bill replaces it. A null bill is ignored.
     */
    suspend fun save(savedBill: SavedBill?) {
        savedBill?.let { db.payBillDao.insert(it.toEntity()) }
    }

    /**
     * A null id deletes nothing.
     */
    suspend fun delete(id: Int?) {
        id?.let { db.payBillDao.deleteById(it) }
    }

    /**
     * Returns null without querying when either key is missing. If several rows match, only the
     * first is used.
     */
    suspend fun findByCode(billPayCode: String?, referenceNumber: String?): SavedBill? {
        if (billPayCode == null ||
            referenceNumber == null) return null

        return db.payBillDao
            .findByCode(billPayCode, referenceNumber)
            .firstOrNull()?.toModel()
    }

    /**
     * Comes back ordered by biller name, as the query sorts it.
     */
    suspend fun getAll(): List<SavedBill> {
        return db.payBillDao.getAll().map { it.toModel() }
    }
}
