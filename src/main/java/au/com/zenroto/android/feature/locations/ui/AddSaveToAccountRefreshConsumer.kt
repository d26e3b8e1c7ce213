/*
 * Forwards each event to the activity's save-to-account click handler, passing along the text view
 * this consumer was built with.
 */
package au.com.zenroto.android.feature.locations.ui

import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountRefreshConsumer(
    private val activity: FindLocationDetailsActivity,
    private val textView: TextView
) : Consumer<Unit> {

    override fun accept(t: Unit) = activity.onSaveToAccountClicked(textView)
}
