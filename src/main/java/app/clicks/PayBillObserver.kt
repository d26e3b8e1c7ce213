/*
 * Holds the observer callbacks of the saved-bills screen in one class, with kind picking the
 * branch and value cast to the type that branch expects. Kinds 0 and 1 react to error states,
 * kinds 2 and 3 unwrap single-use events, and any other kind renders the saved bill list. A biller
 * delete event builds a confirmation dialog whose delete button hands the biller id to
 * DialogClickListener kind 0, which calls removeSavedBiller on this same fragment.
 */
package app.clicks

import android.view.View
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.paybill.R
import au.com.zenroto.android.feature.paybill.model.SavedBill
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment
import timber.log.Timber

/** Observer callbacks of [PayBillFragment]; [kind] selects which one runs. */
class PayBillObserver(
    val fragment: PayBillFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> with(fragment) {
                // A value of the wrong type for this kind fails here with ClassCastException
                // before anything is tracked.
                val errorState = value as StateLiveData.State.Error

                trackState(
                    R.string.appanalytics_categoryErrors,
                    R.string.appanalytics_errors,
                    R.string.appanalytics_getBillsFailure
                )

                Timber.e(errorState.error)
            }
            1 -> with(fragment) {
                // The error is not used; the cast only checks the type, and the saved bills are
                // then simply requested again.
                @Suppress("UNUSED_VARIABLE")
                val errorState = value as StateLiveData.State.Error

                loadSavedBills()
            }
            2 -> with(fragment) {
                val event = value as SingleUseWrapper<SavedBill?>

                // When getContent yields null nothing happens, so analytics and the details
                // request fire only for an event with content.
                event.getContent()?.also { bill ->
                    trackAction(
                        R.string.appanalytics_categoryGeneral,
                        R.string.appanalytics_selectBiller
                    )

                    getBillerDetails(
                        bill.id,
                        bill.billpayCode,
                        bill.referenceNumber,
                        bill.barcode
                    )
                }
            }
            3 -> with(fragment) {
                val event = value as SingleUseWrapper<Int?>

                event.getContent()?.also { billerId ->
                    val context = requireContext()

                    val builder = CustomDialogBuilder(context)
                    builder.setMessage(R.string.pay_bill_saved_bills_delete_desc)
                    // Deleting happens only through this button: DialogClickListener(billerId, 0,
                    // fragment) calls removeSavedBiller(billerId) on this fragment.
                    builder.setPositiveButton(
                        R.string.button_delete,
                        R.color.apToast_red_bg,
                        DialogClickListener(billerId, 0, fragment)
                    )
                    // A null listener means Cancel just closes the dialog and removes nothing.
                    builder.setNegativeButton(R.string.button_cancel, null)
                    builder.show()
                }
            }
            else -> with(fragment) {
                val bills = value as List<SavedBill>

                // An empty list shows the empty state and hides the list container; the adapter is
                // not touched here, so its previous items stay behind the hidden container.
                if (bills.isEmpty()) {
                    trackState(R.string.appanalytics_noSavedBills)

                    binding.emptyStateContainer.visibility = View.VISIBLE
                    binding.savedBillersContainer.visibility = View.GONE
                } else {
                    trackState(R.string.appanalytics_hasFavouriteBiller)

                    binding.emptyStateContainer.visibility = View.GONE
                    binding.savedBillersContainer.visibility = View.VISIBLE

                    // toMutableList always builds a new list, so the adapter holds its own copy
                    // rather than the observed list.
                    val adapterBills = bills.toMutableList()

                    savedBillerAdapter.savedBills = adapterBills
                    // notifyDataSetChanged redraws every row, since the whole list is replaced at
                    // once.
                    savedBillerAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
