/*
 * Returns a copy of a customer name State in which either the name (kind 0) or the surname (any
 * other kind) is taken from the matching update event, after every character other than ASCII
 * letters, digits, hyphen, period, apostrophe and whitespace is removed.
 */
package reducers

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract

class NameFieldReducer(
    val container: CustomerNameUiContainer,
    val event: BaseUiEvent,
    val kind: Int,
) :
    Function1<Any, Any?> {
    override operator fun invoke(value: Any): Any? {
        with(container) {
            when (kind) {
                0 -> {
                    value as CustomerNameUiContract.State
                    // For example, "O'Brien!" becomes "O'Brien" and "Zoë" becomes "Zo". The event
                    // must be NameUpdated for kind 0, or the cast throws.
                    return value.copy(
                        name = (event as CustomerNameUiContract.UiEvent.NameUpdated).newValue
                            .replace("[^a-zA-Z0-9-.'\\s]".toRegex(), "")
                    )
                }

                else -> {
                    // For this branch the event must be SurnameUpdated, or the cast throws.
                    value as CustomerNameUiContract.State
                    return value.copy(
                        surname = (event as CustomerNameUiContract.UiEvent.SurnameUpdated).newValue
                            .replace("[^a-zA-Z0-9-.'\\s]".toRegex(), "")
                    )
                }
            }
        }
    }
}
