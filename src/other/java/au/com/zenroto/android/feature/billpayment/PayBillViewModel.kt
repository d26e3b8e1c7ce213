/*
 * Passes saved-bill lookup, listing, saving, deleting and biller-detail loading through to the
 * injected PayBillManager, as suspend functions that callers must run from a coroutine. The
 * methods hand their results straight back to the caller rather than writing them into the
 * injected StateLiveData fields.
 */
package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.billpayment.model.Bill
import au.com.zenroto.android.feature.billpayment.model.SavedBill
import au.com.zenroto.android.feature.billpayment.service.PayBillManager
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

class PayBillViewModel : BaseViewModel() {

    @Inject
    lateinit var bills: StateLiveData<List<SavedBill>>

    @Inject
    lateinit var bill: StateLiveData<Optional<SavedBill>>

    @Inject
    lateinit var save: StateLiveData<Unit>

    @Inject
    lateinit var update: StateLiveData<Unit>

    @Inject
    lateinit var delete: StateLiveData<Unit>

    @Inject
    lateinit var billerDetails: StateLiveData<SingleUseWrapper<Bill>>

    @Inject
    lateinit var payBillManager: PayBillManager

    suspend fun findByCode(billerCode: String, customerRef: String): Optional<SavedBill> {
        Timber.d("PayBillViewModel find biller by code")
        // A null result from the manager becomes Optional.empty(), so callers get an Optional and
        // never null.
        return payBillManager.findBillByCode(billerCode, customerRef)?.let { Optional.of(it) } ?: Optional.empty()
    }

    suspend fun getAll() = payBillManager.getAll()

    suspend fun save(bill: SavedBill?) {
        // A null bill does nothing: the manager is not called.
        bill?.let { payBillManager.save(it) }
    }

    suspend fun delete(id: Int?) {
        // A null id is ignored in the same way, so no delete reaches the manager.
        id?.let{ payBillManager.delete(it)}
    }

    suspend fun getBillerDetails(billerCode: String, customerRef: String, customerReference: String): SingleUseWrapper<Bill> {
        Timber.d("PayBillViewModel load biller details")
        // The manager result is wrapped in a SingleUseWrapper, the same type the billerDetails
        // field carries.
        return SingleUseWrapper(payBillManager.getBillerDetails(billerCode, customerRef, customerReference))
    }
}
