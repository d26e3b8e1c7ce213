/*
 * Shows a dialog after a consignment is added where the user can set a nickname and a notification
 * toggle, then saves both and reports the choice to analytics. onCreate injects the dependencies,
 * and onCreateDialog builds the layout, the view state observer and the button handlers. The
 * toggle is read from and written to shared preferences under one key, while the nickname goes
 * through the view model's repository. dismissCallback runs when arguments or context are missing,
 * on Done, and on cancel.
 */
package au.com.zenroto.android.feature.track.view.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.dialog.adjustDialogWidth
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.track.databinding.FragmentDialogPostAddBinding
import javax.inject.Inject
import toothpick.Toothpick

class ConsignmentPreferencesDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to the parent fragment, so the dialog must be hosted by a fragment, and the state and
     * subscriptions outlive the dialog itself.
     */
    private val viewModel: ConsignmentPreferencesViewModel by viewModels(
            ownerProducer = ::requireParentFragment
    )

    private var notificationEnabled = false

    lateinit var binding: FragmentDialogPostAddBinding

    /**
     * Set by the host. It is invoked right after the dialog is dismissed or cancelled.
     */
    var dismissCallback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which uses all three lateinit fields. Reading any of
        // them earlier would throw.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    // Reports whether a nickname was entered and the notification setting when the dialog is completed
    fun trackDoneAction(nickname: String, notificationChecked: Boolean) {
        // For example, a nickname of only spaces with the switch on reports the nickname string as
        // "no" and the notification string as "on". The display text comes from string resources.
        analyticsManager.trackAction(
                getString(R.string.analytics_preferences_post_add),
                mapOf(
                        getString(R.string.analytics_preferences_post_add_nickname)
                                to if (nickname.isBlank()) getString(R.string.analytics_no) else getString(R.string.analytics_yes),
                        getString(R.string.analytics_preferences_post_add_notification)
                                to if (notificationChecked) getString(R.string.analytics_on) else getString(R.string.analytics_off)
                ),
                R.string.analytics_button,
                R.string.analytics_done
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The carbon-neutral badge is shown only when the loaded consignment's view state marks it
        // so. Otherwise it is removed from the layout.
        viewModel.viewState.observe(this, { viewState ->
            binding.carbonNeutral.visibility = if (viewState.carbonNeutral) {
                View.VISIBLE
            } else {
                View.GONE
            }
            notificationEnabled = viewState.notificationEnabled
        })

        val trackingId = arguments?.getString("TRACKING_ID")
        // A tracking id is required. Without it the dialog closes and falls back to the base
        // dialog.
        if (arguments == null || trackingId == null) {
            dismiss()
            dismissCallback?.invoke()
        } else {
            binding = FragmentDialogPostAddBinding.inflate(LayoutInflater.from(context))

            // Loading the consignment is what emits the view state observed above.
            viewModel.loadConsignment(trackingId)

            context?.let {

                val sourceTrack = arguments?.getString("sourceTrack")

                analyticsManager.trackPage(
                        sourceTrack,
                        R.string.analytics_preferences_post_add
                )

                // use dialog builder
                val builder = CustomDialogBuilder(it).also {
                    it.setView(binding.root)
                }

                val dialog = builder.create()

                binding.switchNotification.run {
                    setPadding(
                            resources.getDimensionPixelSize(R.dimen.AP_1_unit), 0, 0, 0
                    )
                    setOnClickListener {
                        setActionChecked(!isActionChecked)
                    }
                    // The switch starts from the saved preference and defaults to on when nothing
                    // was saved yet.
                    setActionChecked(appPreferences.sharedPreferences.getBoolean("CONSIGNMENT_NOTIFICATION_PREFERENCE", true))
                }

                binding.btnDone.setOnClickListener {
                    val nickname = binding.nicknameInputField.text.toString()
                    trackDoneAction(nickname, binding.switchNotification.isActionChecked)
                    appPreferences.sharedPreferences.edit()
                            .putBoolean("CONSIGNMENT_NOTIFICATION_PREFERENCE", binding.switchNotification.isActionChecked)
                            .apply()

                    // A blank nickname skips the update, so any existing nickname stays. The
                    // subscription is held in the view model's disposables, so it is not tied to
                    // this dialog's lifetime.
                    if (nickname.isNotBlank()) {
                        viewModel.disposables.add(viewModel
                                .localTrackRepo.updateNickname(trackingId, nickname)
                                .subscribe())
                    }
                    // Hides the keyboard while the field's window token is still valid, before the
                    // dialog goes away.
                    imm.hideSoftInputFromWindow(binding.nicknameInputField.windowToken, 0)
                    // Allows state loss, so a click that arrives after the host saved its state
                    // does not throw.
                    dismissAllowingStateLoss()
                    dismissCallback?.invoke()
                }

                // Posting defers focus until the field is attached, so the implicit keyboard
                // request can take effect.
                binding.nicknameInputField.post {
                    binding.nicknameInputField.requestFocus()
                    imm.showSoftInput(binding.nicknameInputField, InputMethodManager.SHOW_IMPLICIT)
                }

                val window = dialog.window
                window?.setWindowAnimations(R.style.DialogSlideAnimation);

                return dialog
            }
            // Reached only when context is null.
            dismiss()
            dismissCallback?.invoke()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            dialog?.let {
                // The width is set here because the dialog's window exists by onStart.
                adjustDialogWidth(it, requireContext())
            }
        }
    }
}
