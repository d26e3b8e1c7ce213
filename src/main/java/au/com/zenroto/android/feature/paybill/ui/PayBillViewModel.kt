/*
 * Runs each bill operation through PayBillManager and publishes its result on a separate injected
 * StateLiveData. Every public method passes a block that calls the manager, together with
 * viewModelScope, to that field's loadWith. All fields are lateinit and injected, so injection
 * must finish before any method is called.
 */
package au.com.zenroto.android.feature.paybill.ui

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.paybill.data.PayBillManager
import au.com.zenroto.android.feature.paybill.model.Bill
import au.com.zenroto.android.feature.paybill.model.SavedBill
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

class PayBillViewModel : BaseViewModel() {

    /**
     * Accessing this before injection throws UninitializedPropertyAccessException, as with every
     * lateinit field here.
     */
    @Inject
    lateinit var payBillManager: PayBillManager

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
    lateinit var billerDetails : StateLiveData<SingleUseWrapper<Bill>>

    fun getAll() = bills.loadWith(viewModelScope) {
        payBillManager.getAll()
    }

    /**
     * All three lookup values are nullable and passed to the manager unchanged.
     */
    fun getBillerDetails(billpayCode: String?, referenceNumber: String?, barcode: String?) = billerDetails.loadWith(viewModelScope) {
        Timber.d("PayBillViewModel load biller details")
        SingleUseWrapper(payBillManager.getBillerDetails(billpayCode, referenceNumber, barcode))
    }

    fun findByCode(code: String?, reference: String?) = bill.loadWith(viewModelScope) {
        Timber.d("PayBillViewModel find biller by code")
        val savedBill = payBillManager.findByCode(code, reference)
        // Turns the manager's nullable result into an Optional, so bill always holds a non-null
        // value; an unknown code yields Optional.empty().
        if (savedBill != null)
            Optional.of(savedBill)
        else
            Optional.empty()
    }

    /**
     * The function name shadows the save field inside this class, but the field is still reached
     * as the receiver of loadWith.
     */
    fun save(savedBill: SavedBill?) = save.loadWith(viewModelScope) {
        payBillManager.save(savedBill)
    }

    fun delete(id: Int?) = delete.loadWith(viewModelScope) {
        payBillManager.delete(id)
    }
}
