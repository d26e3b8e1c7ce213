/*
 * Handles a click on an event tooltip. It records an analytics state from the first value of
 * stateInfo, inflates the tooltip layout and shows it in a custom dialog. It then fills in the
 * title, the message and a visible close button.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewEventTooltipBinding
import com.jakewharton.rxbinding4.view.clicks
import listeners.IndexedClickListener

class EventTooltipClickListener(
    private val view: ExpandableConsignmentDetailsView,
    private val stateInfo: Pair<Int, Int>,
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.analyticsManager
            .trackState(
                stateInfo.first
            )

        val binding = ViewEventTooltipBinding
            .inflate(LayoutInflater.from(view.context))

        // The dialog is shown before the texts are set; this works because the bound views are the
        // same objects the dialog displays.
        val dialog = CustomDialogBuilder(view.context)
            .apply { setCustomView(binding.root) }
            .show()

        // Each click on the icon is passed to a consumer that holds this dialog.
        binding.icon.clicks()
            .subscribe(InfoDialogDismissConsumer(dialog))

        binding.messageText.setText(messageRes)
        binding.titleText.setText(titleRes)
        binding.closeButton.apply {
            setText(R.string.ok)
            contentDescription = view.context.getString(R.string.a11y_close_dialog)
            visibility = View.VISIBLE
            // The close button gets a fresh IndexedClickListener built from the host view and the
            // same stateInfo.
            setOnClickListener(IndexedClickListener(12, view, stateInfo))
        }
    }
}
