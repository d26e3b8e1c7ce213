/*
 * Handles each text change event from the autocomplete field. It copies the event's text into the
 * view's searchText and attaches the address search adapter the first time the adapter is needed.
 * An argument of any other type throws ClassCastException at the cast.
 */
package au.com.zenroto.android.feature.homeaddress.ui.view

import com.jakewharton.rxbinding4.widget.TextViewBeforeTextChangeEvent
import io.reactivex.rxjava3.functions.Consumer

internal class AutoCompleteTextChangeConsumer(private val view: AutoCompleteAddressView) : Consumer<Any> {

    override fun accept(textChanged: Any) {
        val searchText = (textChanged as TextViewBeforeTextChangeEvent)
            .text.toString()

        view.searchText = searchText

        // make sure we have a view to display the prompts
        if (view.binding.autoComplete.adapter == null) {
            view.binding.autoComplete.setAdapter(view.addressSearchAdapter)
        }
    }
}
