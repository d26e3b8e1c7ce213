/*
 * Shows a survey dialog asking why the user does not use a collection point, with the title, the
 * location option's text and that option's analytics reason chosen by whether it is a parcel
 * locker. onCreate injects analyticsManager, which onCreateDialog and onCancel both use, so
 * injection must run before the dialog is built. onCreateDialog reads the arguments, inflates the
 * binding, wires both buttons, records a page view and wraps the layout in a CustomDialogBuilder
 * dialog. onCancel records a close action against the same survey page.
 */
package au.com.zenroto.android.feature.deliveryaddress.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.injection.FragmentModule
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.databinding.ViewFeedbackCollectionPointBinding

import feedback.FeedbackClickListener

import javax.inject.Inject

import kotlin.jvm.JvmField

import toothpick.Toothpick

import unnamed.bindingLifecycle

/** Dialog to collect feedback from the user about the usage of collection points. */
class CollectionPointFeedbackFragment : BaseDialogFragment() {
    /**
     * Argument keys that onCreateDialog reads from arguments; nothing in this class writes them.
     */
    companion object {
        private const val ARG_IS_PARCEL_LOCKER = "ARG_IS_PARCEL_LOCKER"
        private const val ARG_SOURCE_TRACK = "ARG_SOURCE_TRACK"
    }

    // REGION -> Properties

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    var clickListener: View.OnClickListener? = null

    /**
     * Starts as true, but onCreateDialog overwrites it whenever arguments exist, and getBoolean
     * gives false if that key is absent.
     */
    @JvmField
    var isParcelLocker: Boolean = true

    /**
     * Assigned only when arguments are non-null, so arguments must be set before the dialog is
     * built, because trackPage reads this value.
     */
    private lateinit var sourceTrack: String

    private var binding: ViewFeedbackCollectionPointBinding by bindingLifecycle()

    /**
     * Maps each radio button id to the string id of its analytics reason; it holds five entries
     * until onCreateDialog adds the location entry as a sixth.
     */
    private val reasonsByRadioId = hashMapOf(
        R.id.view_radio_button_hard_to_use to R.string.analytics_cp_usage_survey_difficult,
        R.id.view_radio_button_got_one to R.string.analytics_cp_usage_survey_forgot,
        R.id.view_radio_button_not_buy_much to R.string.analytics_cp_usage_survey_not_buy_online,
        R.id.view_radio_button_no_need to R.string.analytics_cp_usage_survey_not_need,
        R.id.view_radio_button_other to R.string.analytics_cp_usage_survey_other
    )

    // REGION -> Lifecycle

    /** Inject all toothpick dependencies. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the scope chain root, app, host activity, then this fragment, and installs
        // FragmentModule in the fragment's scope before injecting, so its bindings are available
        // to the injection.
        val scope = Toothpick.openScopes(
            "rootscope",
            "appscope",
            activity,
            this
        )
        scope.installModules(FragmentModule(this))
        Toothpick.inject(this, scope)
    }

    /** Build the dialog. */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // A missing key yields an empty source track rather than null.
            sourceTrack = it.getString(ARG_SOURCE_TRACK) ?: ""
            isParcelLocker = it.getBoolean(ARG_IS_PARCEL_LOCKER)
        }

        binding = ViewFeedbackCollectionPointBinding.inflate(LayoutInflater.from(context))

        // Both buttons share the listener type and differ only by the code passed: 1 for cancel, 0
        // for submit.
        binding.btnCancel.setOnClickListener(FeedbackClickListener(this, 1))
        binding.btnSubmit.setOnClickListener(FeedbackClickListener(this, 0))

        if (isParcelLocker) {
            binding.title.setText(R.string.collection_point_feedback_dialog_title_parcel_locker)
            binding.viewRadioButtonLocation.setText(
                R.string.collection_point_feedback_dialog_checkbox_location_parcel_locker
            )
            // put replaces any earlier location entry, so building the dialog again still leaves
            // one location reason.
            reasonsByRadioId.put(
                R.id.view_radio_button_location,
                R.string.analytics_cp_usage_survey_not_convenient
            )
        } else {
            binding.title.setText(R.string.collection_point_feedback_dialog_title_parcel_collect)
            binding.viewRadioButtonLocation.setText(
                R.string.collection_point_feedback_dialog_checkbox_location_parcel_collect
            )
            reasonsByRadioId.put(
                R.id.view_radio_button_location,
                R.string.analytics_cp_usage_survey_not_suit_me
            )
        }

        // The survey page is tracked whichever dialog is built.
        analyticsManager.trackPage(
            sourceTrack,
            if (isParcelLocker) {
                R.string.analytics_cp_usage_survey_parcellocker
            } else {
                R.string.analytics_cp_usage_survey_parcelcollect
            }
        )
        // With no context, this falls back to the superclass dialog, and binding.root is not set
        // on it here.
        val builder = context?.let { CustomDialogBuilder(it) }
        if (builder != null) {
            builder.setView(binding.root)
            return builder.create()
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Tracks the page by its resolved string with an empty data map, whereas trackPage receives
     * the resource id itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsManager.trackActionPageWithData(
            getString(
                if (isParcelLocker) {
                    R.string.analytics_cp_usage_survey_parcellocker
                } else {
                    R.string.analytics_cp_usage_survey_parcelcollect
                }
            ),
            LinkedHashMap(),
            R.string.analytics_button,
            R.string.analytics_close
        )
    }
}
