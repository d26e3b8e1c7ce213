/*
 * Routes item clicks from several list views by kind, casting target to the object each branch
 * needs. Kind 0 sets the selected state on the document form's view model. Kinds 1 and 2 pass the
 * position to an InlineEddView or a DropDownListView. Other kinds emit the clicked address's
 * placeId to a FlowableEmitter. A target of the wrong type for its kind throws ClassCastException.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import au.com.zenroto.android.feature.deliveryaddress.model.GeocodeAddress
import au.com.zenroto.android.feature.ev.ui.CardNumberFieldState
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.ev.ui.State
import au.com.zenroto.android.feature.track.ui.view.details.InlineEddView
import au.com.zenroto.android.feature.track.ui.view.list.DropDownListView
import io.reactivex.rxjava3.core.FlowableEmitter

class ItemClickHandler(val target: Any, val kind: Int) : AdapterView.OnItemClickListener {

    /**
     * In the default branch, parent must be non-null and its item must be a GeocodeAddress. A null
     * placeId emits nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val driverLicenseFragment = target as DocumentFormFragment
                driverLicenseFragment.digitalIdViewModel.run {
                    // position indexes countryNames, and !! throws if it holds no value. The uppercased
                    // name must equal a State's toString(), otherwise the result is null.
                    val selectedState = (driverLicenseFragment.countryNames.value!!)[position].uppercase().let { State.values().firstOrNull { state -> state.toString() == it } }
                    // The LiveData updates run only for a recognised state. state is still
                    // assigned when the result is null, which clears an earlier selection.
                    selectedState?.let {
                        licenceTooltipLiveData.setValue(true)
                        // A missing config or digital ID section counts as disabled. The same flag
                        // is passed for both CardNumberFieldState arguments, so true gives (true,
                        // true).
                        val cardNumberEnabled =
                            appConfigManager.getConfig()?.getDigitalId()?.isCardNumberEnabled(it.name)
                                ?: false
                        cardNumberRequiredLiveData.setValue(CardNumberFieldState(cardNumberEnabled, cardNumberEnabled))
                    }
                    state = selectedState
                }
            }

            1 -> (target as InlineEddView).loadEddForLocation(position)
            2 -> (target as DropDownListView).selectItem(position)
            else -> {
                (parent!!.getItemAtPosition(position) as GeocodeAddress).placeId?.let {
                    (target as FlowableEmitter<String>).onNext(
                        it
                    )
                }
            }
        }
    }
}
