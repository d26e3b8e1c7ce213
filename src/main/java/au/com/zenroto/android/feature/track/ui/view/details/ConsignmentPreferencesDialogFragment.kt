/*
 * A dialog where the user sets a nickname and a notification switch for one consignment,
 * identified by a tracking ID passed in its arguments. newInstance stores the arguments.
 * onCreateDialog then subscribes to a view model shared with the parent fragment, asks it to load
 * the consignment and builds an AlertDialog around the inflated binding. The switch starts from a
 * shared-preferences flag. onSuccess writes that flag back, reports analytics, hides the keyboard
 * and closes the dialog. Injection in onCreate must run before onCreateDialog, which uses the
 * injected members.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.dialog.adjustDialogWidth
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentDialogPostAddBinding
import app.track.callbacks.ConsignmentLambda
import javax.inject.Inject
import toothpick.Toothpick

class ConsignmentPreferencesDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    lateinit var binding: FragmentDialogPostAddBinding

    /**
     * The view model is scoped to the parent fragment, so both share one instance.
     * requireParentFragment throws if this dialog is not shown as a child fragment.
     */
    val viewModel: ConsignmentPreferencesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Called on cancel and on the two paths where no dialog can be built. The dismiss in onSuccess
     * does not call it.
     */
    var onDismissCallback: ConsignmentLambda? = null

    /**
     * Copied from the view state's consignmentNotificationEnabled flag. It decides whether
     * onSuccess sends the analytics event.
     */
    var hasChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected members are lateinit, so any use before this call throws
        // UninitializedPropertyAccessException.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override fun onStart() {
        super.onStart()
        // The width is adjusted in onStart because the dialog exists by then. Both context and
        // dialog must be non-null.
        context?.let {
            dialog?.let { dialog -> adjustDialogWidth(dialog, it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.viewState.observe(this) {
            // The carbon-neutral badge shows only when the loaded state flags it.
            binding.carbonNeutral.visibility = if (it.isCarbonNeutral) View.VISIBLE else View.GONE
            hasChanges = it.consignmentNotificationEnabled
        }

        // Without a tracking ID, the fragment closes itself and notifies the caller. It still
        // returns the base dialog, since this method must return a Dialog.
        val trackingID = arguments?.getString(TRACKING_ID) ?: let {
            dismiss()
            onDismissCallback?.invoke()
            return super.onCreateDialog(savedInstanceState)
        }
        binding = FragmentDialogPostAddBinding.inflate(LayoutInflater.from(context))
        // The binding is inflated before loading, so view-state updates that touch the binding
        // have a view to write to.
        viewModel.loadConsignment(trackingID)

        // With no context, control falls through to the same close-and-notify path used for a
        // missing ID.
        context?.let { context ->
            val sourceViewName = arguments?.getString(SOURCE_TRACK)
            analyticsManager.trackNamedState(sourceViewName, R.string.ga_state_nickname)

            val builder = AlertDialog.Builder(context, R.style.theme_ap_alertDialog)
                .setView(binding.root)
            // The helper extensions run on the built dialog before it is returned to the
            // framework.
            return builder.create().apply {
                initNotificationPreferenceView()
                initClickListeners()
                setDialogAnimation()
            }
        }

        dismiss()
        onDismissCallback?.invoke()
        return super.onCreateDialog(savedInstanceState)
    }

    private fun AlertDialog.initNotificationPreferenceView() {
        val preferenceView = binding.notificationPreferenceView
        // Only start padding is set. The other three sides are set to zero.
        preferenceView.setPadding(
            preferenceView.resources.getDimensionPixelSize(R.dimen.dimen_ap_xsmall),
            0,
            0,
            0
        )

        // Tapping the row toggles the switch
        preferenceView.setOnClickListener {
            preferenceView.setActionChecked(!preferenceView.isActionChecked())
        }

        val preferences = appPreferences.sharedPreferences

        // The default is true, so a user with no saved value sees the switch on.
        val hasConsignmentNotification =
            preferences.getBoolean(CONSIGNMENT_NOTIFICATION_PREFERENCE, true)
        preferenceView.setActionChecked(hasConsignmentNotification)
    }

    private fun initClickListeners() {
        binding.btnSubmit.setOnClickListener(NicknameSubmitClickListener(this))

        // posted so focus, cursor placement and the keyboard request run after the view is
        // attached. For text "Box", the cursor goes to index 3, after the last character.
        binding.nicknameEditText.post {
            binding.nicknameEditText.requestFocus()
            binding.nicknameEditText.setSelection(binding.nicknameEditText.text?.length?: 0)
            imm.showSoftInput(binding.nicknameEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun AlertDialog.setDialogAnimation() {
        window?.setWindowAnimations(R.style.popup_fade_animation_dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onCancel(dialog)
    }

    private fun updatePreferenceView(nickname: String?, showNotificationPreference: Boolean) {
        binding.nicknameEditText.setText(nickname)
        binding.notificationPreferenceView.visibility = when (showNotificationPreference) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun onError(error: Throwable) {
        Toast.makeText(requireContext(), "error $error with ${error.message}", Toast.LENGTH_SHORT)
            .show()
    }

    private fun onSuccess(nickname: String?, showNotificationPreference: Boolean) {
        // This is true only for a non-blank nickname when the preference is shown. For example, a
        // nickname of "  " gives false even if the preference is visible.
        val consignmentNotificationRegistered = nickname?.isNotBlank() == true && showNotificationPreference

        if (hasChanges) {
            trackPreferenceChange(nickname.orEmpty(), consignmentNotificationRegistered)
        }

        when(consignmentNotificationRegistered) {
            true -> {
                // The switch state is saved only in this branch. The false branch leaves the
                // stored flag unchanged and only shows a toast.
                appPreferences.sharedPreferences.edit()
                    .putBoolean(CONSIGNMENT_NOTIFICATION_PREFERENCE, binding.notificationPreferenceView.isActionChecked())
                    .apply()
                Toast.makeText(requireContext(), R.string.notifications_turned_on, Toast.LENGTH_SHORT).show()
            }
            false -> {
                Toast.makeText(requireContext(), R.string.notifications_turned_off, Toast.LENGTH_SHORT).show()
            }
        }
        // The keyboard is hidden through this view's window token. Nothing happens if the view has
        // no token.
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            it as InputMethodManager
            binding.nicknameEditText.windowToken?.let { token ->
                it.hideSoftInputFromWindow(token, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            }
        }

        // dismiss does not trigger onCancel, so onDismissCallback is not invoked on this path.
        dismiss()
    }

    fun trackPreferenceChange(
        nickname: String,
        consignmentNotificationRegistered: Boolean
    ) {
        val editingChoiceRegisterKey = getString(R.string.ga_registration_status)
        // The registration status depends only on whether the nickname is blank. The nickname
        // entry below uses the combined flag instead, so "Box" with the preference hidden reports
        // registered and not registered.
        val editingChoiceRegisterValue = getString(
                if (nickname.isNotBlank()) {
                    R.string.ga_registration_status_registered
                } else {
                    R.string.ga_registration_status_not_registered
                }
            )
        val nicknameKey = getString(R.string.ga_registration_nickname)
        val nicknameValue = if (consignmentNotificationRegistered) {
            R.string.ga_state_now_registered
        } else {
            R.string.ga_state_not_registered
        }
        // Two label-to-value pairs, both resolved to strings, are sent with the nickname
        // interaction action.
        val data = mapOf(
            editingChoiceRegisterKey to editingChoiceRegisterValue,
            nicknameKey to this@ConsignmentPreferencesDialogFragment.getString(nicknameValue)
        )
        analyticsManager.trackNamedActionWithData(
            getString(R.string.ga_state_nickname),
            data,
            R.string.ga_action_nickname_interaction,
            R.string.ga_action_type_navigate
        )
    }

    private fun onCharacterLimitViolated() {
        // This flags the nickname input layout as in error and shows the character-limit message
        // under it.
        binding.nicknameLayoutParent.isErrorEnabled = true
        binding.nicknameLayoutParent.error = getString(R.string.nickname_character_limit_error)
    }

    companion object {
        private const val TRACKING_ID = "TRACKING_ID"
        private const val SOURCE_TRACK = "sourceTrack"
        private const val CONSIGNMENT_NOTIFICATION_PREFERENCE = "CONSIGNMENT_NOTIFICATION_PREFERENCE"
        /**
         * The tracking ID and source name go into arguments, so they survive fragment recreation.
         * onCreateDialog reads them back.
         */
        fun newInstance(trackingId: String, sourceTrack: String): ConsignmentPreferencesDialogFragment {
            return ConsignmentPreferencesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TRACKING_ID, trackingId)
                    putString(SOURCE_TRACK, sourceTrack)
                }
            }
        }
    }
}
