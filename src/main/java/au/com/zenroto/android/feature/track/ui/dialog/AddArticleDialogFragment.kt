/*
 * Shows a dialog where the user types, pastes or scans a tracking number, then passes it to a host
 * object and shows the progress and error states the host asks for. onCreateDialog wraps an
 * inflated binding in an AlertDialog and wires the buttons and the input field. onResume reads the
 * clipboard, extracts a tracking id on an IO thread and, if one is found, puts it in the field and
 * reveals a suggestion. After a search the host calls showSearchForm to swap the input for a
 * progress bar, or showErrorState to replace it with an error layout; that layout's "new tracking"
 * button calls showInputForm to restore the input. The typed number is kept in AppPreferences
 * while the dialog is open and cleared on dismiss.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.track.data.TrackNumberClipboardManager
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentAddArticleBinding
import au.com.zenroto.android.feature.track.ui.databinding.FragmentAddArticleErrorInvalidBinding
import au.com.zenroto.android.feature.track.ui.databinding.FragmentAddArticleErrorNottrackableBinding
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toothpick.Toothpick

/**
 * The fragment is itself the editor-action and focus listener of the tracking field, which
 * onCreateDialog registers.
 */
class AddArticleDialogFragment : BaseDialogFragment(), AnalyticsTrackable, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var clipboardManager: TrackNumberClipboardManager

    @Inject
    lateinit var analyticsManager: IAnalyticsManager
    /**
     * Receives addByTrackingId and startBarcodeScanner; every call to it is null-safe, so while it
     * is unset the buttons only log analytics or dismiss.
     */
    var host: AddArticleDialogFragmentHost? = null

    /**
     * Holds the clipboard subscription made in onResume so that onStop can dispose it.
     */
    private var trackingObserver: Disposable? = null

    override val analyticsTrackRes = R.string.track_my_item

    var binding: FragmentAddArticleBinding by bindingLifecycle()

    @Inject
    lateinit var inputManager: InputMethodManager

    /**
     * Not injected: it is built in onAttach, which runs before onCreateDialog reads it.
     */
    lateinit var appPreferences: AppPreferences

    /**
     * Read only in onCreateDialog, so it has an effect only if set before the dialog is created;
     * true for either flag skips requesting a visible keyboard.
     */
    var isKeyboardSuppressed: Boolean = false

    var isKeyboardForced: Boolean = false

    /**
     * The error layout currently attached to learnMoreBG; showInputForm removes it and clears this
     * field.
     */
    var morphedView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPreferences = AppPreferences(context)
    }

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog supplies the container; binding must be
        // set here before the click handlers and onResume use it.
        binding = FragmentAddArticleBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.fragment_add_article, null, false))
        binding.btnSearch.clicks().subscribe {
            // search for tracking number entered by use
            val trackingNumber = binding.inputTrackingNumber.text.toString()
            // TextUtils.isEmpty only checks for length zero, so whitespace-only input is still
            // saved and searched; truly empty input dismisses the dialog instead.
            if (!TextUtils.isEmpty(trackingNumber)) {
                // save tracking number
                appPreferences.setSavedSearchTrackingNumber(trackingNumber)

                analyticsManager.trackAction(analyticsTrackRes, R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_track_item)
                // The second argument is passed as false here and in onEditorAction.
                host?.addByTrackingId(trackingNumber, false)
            } else {
                dismissIfShown()
            }
        }
        binding.btnScan.clicks().subscribe {
            analyticsManager.trackAction(analyticsTrackRes, R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_track_item_barcode_scanner)
            host?.startBarcodeScanner()
        }
        binding.btnCancel.clicks().subscribe {
            analyticsManager.trackAction(analyticsTrackRes, R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_cancel)
            // dismiss if shown
            dismissIfShown()
        }

        // get the text saved in preferences
        // most recently used tracking number
        binding.inputTrackingNumber.setText(appPreferences.getSavedSearchTrackingNumber())
        // The tint is applied only while a context is attached.
        context?.let {
            binding.searchIcon.setColorFilter(it.getColor(R.color.core_text_subtle), PorterDuff.Mode.SRC_IN)
        }
        binding.inputTrackingNumber.setOnEditorActionListener(this)

        binding.inputTrackingNumber.onFocusChangeListener = this

        // With no activity it falls back to the base dialog, which does not show the inflated
        // binding.
        val dialogBuilder: AlertDialog.Builder = activity?.let {
            AlertDialog.Builder(it, R.style.APRoundedFormDialog).setView(binding.root)
        } ?: return super.onCreateDialog(savedInstanceState)

        val dialog: AlertDialog = dialogBuilder.create()

        // dialog is cancelable
        setCancelable(true)

        // show the keyboard unless suppressed or forced elsewhere
        if (!isKeyboardSuppressed && !isKeyboardForced) {
            // Asks the window to show the soft keyboard as soon as the dialog takes focus.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        return dialog
    }

    @SuppressLint("AutoDispose")
    override fun onResume() {
        super.onResume()
        // Hidden on every resume so a suggestion from an earlier visit does not linger; it
        // reappears only if the clipboard yields a non-empty id.
        binding.clipboardSuggestion.isVisible = false
        // optimistically try to get copied tracking id
        // from clipboard
        val clipboardSingle: Single<String> = try {
            // The clipboard service may be null, and any exception while reading the clip falls
            // back to Single.never, so no suggestion is shown.
            val clip: ClipData? = clipboardManager.clipboardManager?.primaryClip
            val clipData: ClipData.Item? = clip?.getItemAt(0)
            // Only the first clip item is examined; a clip with no text also maps to Single.never,
            // which never emits and stays subscribed until onStop disposes it.
            if (clipData?.text != null) {
                Single.fromCallable { clipboardManager.extractTrackingId(clipData) }
            } else {
                Single.never()
            }
        } catch (e: Exception) {
            Single.never()
        }
        // subscribeOn runs the fromCallable extraction on an IO thread, while the clip itself has
        // already been read on the calling thread; empty extraction results are filtered out.
        clipboardSingle.subscribeOn(Schedulers.io())
        // and the suggestion UI update should be on main thread
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.isNotEmpty() }
        .subscribe(this.getClipboardSuggestionObserver()).also { this.trackingObserver = it }

        // focus the edttext
        binding.inputTrackingNumber.requestFocus()
    }

    /**
     * Replaces whatever is in the field, including a number restored from preferences, with the
     * clipboard id.
     */
    private fun getClipboardSuggestionObserver() = Consumer<String> { clipText ->
        // notify user that
        // clipboard text can be used for tracking
        binding.inputTrackingNumber.setText(clipText)
        // Selecting at the text length puts the cursor after the last character, e.g. at position
        // 13 for a 13-character id.
        binding.inputTrackingNumber.setSelection(clipText.length)

        // track that a suggestion was made
        analyticsManager.trackState(analyticsTrackRes, R.string.track_my_item_clipboard_suggest)
        // Started before the visibility change so that change is animated.
        beginTransitions()
        binding.clipboardSuggestion.isVisible = true
    }

    /**
     * Pairs with onResume: each resume makes a new subscription and each stop disposes it.
     */
    override fun onStop() {
        super.onStop()
        // don't leak observers
        trackingObserver?.dispose()
    }

    /**
     * Handles any editor action on the field; unlike the search button it does not save the number
     * to preferences and logs the action without analyticsTrackRes. Returning true marks the
     * action as handled.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // hide soft keyboard
        inputManager.hideSoftInputFromWindow(binding.inputTrackingNumber.windowToken, 0)

        // search for tracking number entered by use
        val trackingNumber = v.text
        if (trackingNumber != null && !TextUtils.isEmpty(trackingNumber)) {
            // track it
            analyticsManager.trackAction(R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_track_item)
            host?.addByTrackingId(trackingNumber.toString(), false)
        } else {
            dismissIfShown()
        }

        /* return true - if the click handling is done
           return false - if the click has to be propagated to Activity */
        return true
    }

    /**
     * Shows the keyboard only when the tracking field itself gains focus while visible; losing
     * focus does nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.inputTrackingNumber && hasFocus && v.visibility == View.VISIBLE) {
            inputManager.showSoftInput(binding.inputTrackingNumber, 0)
        }
    }

    /**
     * Because onCreateDialog restores the field from this preference, clearing it here means a
     * newly opened dialog starts empty.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // clear saved tracking number in preferences
        appPreferences.setSavedSearchTrackingNumber("")
    }

    /**
     * Runs when the dialog is cancelled, for example by back or an outside tap, and only logs the
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsManager.trackAction(analyticsTrackRes, R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_cancel)
    }

    /**
     * One 250 ms AutoTransition set animates the next layout change inside both learnMoreBG and
     * the input layout.
     */
    private fun beginTransitions() {
        // begin transitions
        val transitionSet = TransitionSet()
        transitionSet.setDuration(250)
        transitionSet.addTransition(AutoTransition())
        TransitionManager.beginDelayedTransition(binding.learnMoreBG, transitionSet)
        TransitionManager.beginDelayedTransition(binding.inputTrackingNumberLayout, transitionSet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onCreateDialog and onResume use the injected
        // managers.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    /**
     * Called while a search runs: if the progress bar is already visible it returns, so repeated
     * calls change nothing. The dialog cannot be cancelled until showErrorState or showInputForm
     * makes it cancelable again.
     */
    fun showSearchForm() {
        if (binding.progressBar.isVisible) return

        this.isCancelable = false

        inputManager.hideSoftInputFromWindow(binding.inputTrackingNumber.windowToken, 0)
        binding.inputTrackingNumberLayout.isVisible = false

        beginTransitions()
        binding.progressBar.isVisible = true
        // Invisible rather than gone, so the buttons keep their space in the layout.
        binding.buttonContainer.isInvisible = true
    }

    /**
     * Reverses showSearchForm and showErrorState: removes any error view, hides progress, shows
     * input and buttons, and refocuses the field with the keyboard.
     */
    private fun showInputForm() {
        beginTransitions()
        morphedView?.let { binding.learnMoreBG.removeView(it) }
        morphedView = null
        binding.progressBar.isVisible = false
        binding.inputTrackingNumberLayout.isVisible = true
        binding.buttonContainer.isVisible = true
        this.isCancelable = true
        binding.inputTrackingNumber.requestFocus()
        inputManager.showSoftInput(binding.inputTrackingNumber, 0)
    }

    /**
     * layoutId picks one of two error layouts; any other id returns before anything changes.
     * additionalData maps the unknown-scheme key to true only when stateRes is the
     * schemeNotRegistered state.
     */
    fun showErrorState(@LayoutRes layoutId: Int, @StringRes stateRes: Int, trackingId: String) {
        val additionalDataKey = getString(R.string.track_my_item_unknown_scheme)
        val additionalData = mapOf(additionalDataKey to (stateRes == R.string.track_my_item_unknown_scheme_state_schemeNotRegistered))
        val states: Int
        val morphedView: View
        when (layoutId) {
            R.layout.fragment_add_article_error_invalid -> {
                // This local binding shadows the fragment's binding inside the branch; the
                // inflated root has no parent until it is added to learnMoreBG below.
                val binding = FragmentAddArticleErrorInvalidBinding.inflate(LayoutInflater.from(requireContext()))
                states = R.string.track_my_item_unknown_article_number_tap_state
                morphedView = binding.root
                analyticsManager.trackStateResIdsWithData(additionalData, R.string.track_my_item_tracking_state, R.string.track_my_item_track_item_action_track_item, R.string.track_my_item_unknown_article_number_state, states)

                binding.btnCancel.setOnClickListener {
                    dismissIfShown()
                }
                binding.btnNewTracking.setOnClickListener {
                    analyticsManager.trackAction(analyticsTrackRes,
                            R.string.track_my_item_action_track_item_action,
                            R.string.track_my_item_track_item_action_new_tracking)
                    showInputForm()
                }
                // The message shows the abbreviated id, so long ids fit the layout.
                binding.tvErrorMessage.text = String.format(getString(R.string.track_my_item_unknown_article_number_tap_description), getAbbreviatedTrackingId(trackingId))

                // The save button appears only when the app config enables the save_for_later
                // feature.
                if (appConfigManager.hasFeature("save_for_later")) {
                    binding.btnSaveTrackingId.isVisible = true
                    binding.btnSaveTrackingId.setOnClickListener {
                        onSaveClicked(trackingId)
                        return@setOnClickListener
                    }
                } else {
                    binding.btnSaveTrackingId.isVisible = false
                }

                binding.btnLearnMore.setOnClickListener(::onLearnMoreClicked)
            }
            R.layout.fragment_add_article_error_nottrackable -> {
                val binding = FragmentAddArticleErrorNottrackableBinding.inflate(LayoutInflater.from(requireContext()))
                states = R.string.myitems_track_invalid_state_tap
                morphedView = binding.root
                analyticsManager.trackStateResIdsWithData(additionalData, R.string.track_my_item_tracking_state, R.string.track_my_item_track_item_action_track_item, R.string.track_my_item_unknown_article_number_state, states)

                binding.btnCancel.setOnClickListener {
                    dismissIfShown()
                }
                binding.btnLearnMoreNot.setOnClickListener(::onLearnMoreClicked)
            }
            else -> return
        }

        // make it cancellable
        this.isCancelable = true
        beginTransitions()

        // Kept so showInputForm can remove this view from learnMoreBG later.
        this.morphedView = morphedView
        binding.learnMoreBG.addView(morphedView)
        // The progress bar stays invisible, while the input, suggestion and button rows are gone
        // and take no space.
        binding.progressBar.isInvisible = true
        binding.inputTrackingNumberLayout.isGone = true
        binding.clipboardSuggestion.isGone = true
        binding.buttonContainer.isGone = true

        // Waits 500 ms on the fragment's lifecycle scope, then plays the Lottie animation if the
        // inflated layout has an imgIsometric view.
        lifecycleScope.launch {
            delay(500)
            morphedView.findViewById<LottieAnimationView>(R.id.imgIsometric)?.playAnimation()
        }
    }

    /**
     * Ids longer than 21 characters keep their first and last 9 characters around "..."; a
     * 30-character id becomes 9 + 3 + 9 = 21 characters, and ids of 21 or fewer are returned
     * unchanged.
     */
    private fun getAbbreviatedTrackingId(trackingId: String): String {
        if (trackingId.length > 21) {
            val reallyShort = 9
            val start = trackingId.substring(0, reallyShort)
            val end = trackingId.substring(trackingId.length - reallyShort, trackingId.length)
            return "$start...$end"
        }
        return trackingId
    }

    private fun onSaveClicked(trackingId: String) {
        // Navigates with the generated directions, passing the full tracking id rather than the
        // abbreviated one.
        val action = AddArticleFragmentDirections.showSaveForLater(trackingId)
        findNavController().navigate(action)
    }

    /**
     * The analytics key is chosen by which button was clicked; any other view id returns before
     * anything is logged or launched.
     */
    fun onLearnMoreClicked(view: View) {
        val key = when(view.id) {
            R.id.btnLearnMore -> {
                "Add article invalid learn more"
            }
            R.id.btnLearnMoreNot -> {
                "Add article nottrackable learn more"
            }
            else -> {
                return
            }
        }
        analyticsManager.trackAction(analyticsTrackRes, R.string.track_my_item_action_track_item_action, R.string.track_my_item_track_item_action_learn_more)
        // The browser opens only while a context is available, with the URL from resources, an
        // empty starting title, and the page allowed to change the title.
        context?.let { context ->
            val config = webBrowserLauncher.WebBrowserConfig().apply {
                configName = key
                baseUrl = context.getString(R.string.track_learn_more_url)
                title = ""
                allowTitleChanged = true
            }
            config.launch(context)
        }
    }

}
