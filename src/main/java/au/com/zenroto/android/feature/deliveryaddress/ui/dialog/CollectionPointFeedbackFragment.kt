/*
 * Shows a feedback dialog asking whether a parcel locker or post office worked out. onCreate
 * injects analyticsManager through Toothpick, so it must run before onCancel or onCreateDialog use
 * that field. onCreateDialog reads the arguments, picks the locker or post-office texts, and wires
 * two buttons. OK reports through the optional feedbackTracker and dismisses, while Not OK swaps
 * both buttons for the radio group of reasons. Cancelling the dialog records a close action in
 * analytics.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.di.FragmentModule
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.ui.R
import au.com.zenroto.android.feature.deliveryaddress.ui.databinding.ViewFeedbackCollectionPointBinding

import javax.inject.Inject

import toothpick.Toothpick

@Suppress("unused")
class CollectionPointFeedbackFragment : BaseDialogFragment() {
    @Inject lateinit var analyticsManager: IAnalyticsManager

    private var binding by bindingLifecycle<ViewFeedbackCollectionPointBinding>()

    private lateinit var sourceTrack : String

    /**
     * This is set by the host, not read from arguments; when it is null, OK simply dismisses and
     * reports nothing.
     */
    internal var feedbackTracker : ((String,Map<String,Any>) -> Unit)? = null
    /**
     * Defaults to true and is overwritten from ARG_IS_PARCEL_LOCKER in onCreateDialog; getBoolean
     * yields false for a missing key, so a bundle without that key means post office.
     */
    @JvmField var isParcelLocker = true

    /**
     * Maps radio button ids to their reason text resources; onCreateDialog adds one more entry
     * keyed by the tip view's id.
     */
    private val radioLabels = hashMapOf<Int, Int>(
            R.id.option1 to R.string.parcellocker_feedback_option_location,
            R.id.option2 to R.string.parcellocker_feedback_option_access,
            R.id.option3 to R.string.parcellocker_feedback_option_open,
            R.id.option4 to R.string.parcellocker_feedback_option_locker,
            R.id.option5 to R.string.parcellocker_feedback_option_other
    )

    /**
     * Runs on cancellation, such as a back press, not on the dismiss() calls from the buttons. The
     * action name depends on isParcelLocker and is sent with an empty data map.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsManager.trackNamedActionWithData(getString(
                when (isParcelLocker) {
                    true  -> R.string.analytics_action_feedback_cross_parcel_locker
                    false -> R.string.analytics_action_feedback_cross_post_office }),
                LinkedHashMap(), R.string.analytics_button, R.string.analytics_close)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the scope chain of root, app, activity and then this fragment, installs this
        // fragment's module and injects, so the fragment's scope can resolve bindings from the
        // outer scopes.
        Toothpick.openScopes("rootscope", "appscope", activity, this).apply {
            installModules(FragmentModule(this@CollectionPointFeedbackFragment))
            Toothpick.inject(this@CollectionPointFeedbackFragment, this)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.apply {
            sourceTrack = getString("ARG_SOURCE_TRACK").orEmpty()
            isParcelLocker = getBoolean("ARG_IS_PARCEL_LOCKER")
        }

        binding = ViewFeedbackCollectionPointBinding.inflate(LayoutInflater.from(context))

        binding.okButton.setOnClickListener {
            feedbackTracker?.invoke("DEBUG", mapOf())
            dismiss()
        }
        binding.notOkButton.setOnClickListener {
            binding.radioGroup.visibility = View.VISIBLE
            binding.okButton.visibility = View.GONE
            binding.notOkButton.visibility = View.GONE
        }

        when (isParcelLocker) {
            true -> {
                binding.parcelLocker.setText(R.string.parcellocker_feedback_locker_checkmessage)
                binding.tip.setText(R.string.parcellocker_feedback_locker_tip)
                radioLabels[binding.tip.id] =  R.string.parcellocker_feedback_locker_open
            }
            false -> {
                binding.parcelLocker.setText(R.string.parcellocker_feedback_post_office_checkmessage)
                binding.tip.setText(R.string.parcellocker_feedback_post_office_tip)
                radioLabels[binding.tip.id] =  R.string.parcellocker_feedback_post_office_open
            }
        }

        // With a context, the layout becomes the custom view of the builder's dialog. Without one,
        // a state is tracked under sourceTrack and the base class builds its own dialog instead.
        return context?.let {
            CustomDialogBuilder(it)
                    .apply { setCustomView(binding.root) }
                    .create()
        } ?: run {
            analyticsManager.trackNamedState(sourceTrack, if (isParcelLocker) R.string.analytics_action_feedback_cross_parcel_locker else R.string.analytics_action_feedback_cross_post_office)
            super.onCreateDialog(savedInstanceState)
        }
    }

    companion object
}
