/*
 * Lets the user type, paste or scan a tracking number and hands it to an attached
 * OnAddActionListener, swapping in place between the entry form, a loading spinner and one of two
 * error cards. A submitted number is saved under the "TRACKING_NUMBER_FOR_SEARCH" preference,
 * restored into the field when the dialog is built, and overwritten on dismiss. On resume the
 * first clipboard item is read off the main thread, and a non-empty result prefills the field and
 * reveals the suggestion section. The host is expected to call showLoading after a submit and
 * showErrorState when the lookup fails. Both use the binding assigned in onCreateDialog.
 */
package au.com.zenroto.android.feature.track.dialog

import android.annotation.SuppressLint
import android.app.Dialog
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

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.track.databinding.FragmentAddArticleBinding
import au.com.zenroto.android.feature.track.databinding.FragmentAddArticleErrorInvalidBinding
import au.com.zenroto.android.feature.track.databinding.FragmentAddArticleErrorNottrackableBinding
import au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager

import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.a

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import clipboard.ClipItemCallable

import toothpick.Toothpick

import unnamed.BindingLifecycles

class AddArticleDialogFragment : BaseDialogFragment(),
    TextView.OnEditorActionListener,
    View.OnFocusChangeListener,
    AnalyticsTrackable {

    /**
     * Host contract. onNumberChanged receives submits from both the add button and the keyboard
     * action, onScanRequested comes from the scan button, and onAddRequested comes only from the
     * save-for-later button on the invalid card.
     */
    interface OnAddActionListener: AnalyticsTrackCallback {
        fun onAddRequested(trackingId: String, codeScanned: Boolean)
        fun onScanRequested()
        fun onNumberChanged(trackingId: String, codeScanned: Boolean)
    }

    /**
     * Tied to this fragment's lifecycle through BindingLifecycles and assigned in onCreateDialog.
     * Every other method reads it, so they expect the dialog to have been created first.
     */
    private var binding: FragmentAddArticleBinding by BindingLifecycles.bindingLifecycle(this)
    /**
     * Root of the error card added by showErrorState. The try-again button removes exactly this
     * view from addView.
     */
    private var contentRoot: View? = null

    @Inject lateinit var inputManager: InputMethodManager
    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var clipboardManager: TrackNumberClipboardManager
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher
    @Inject lateinit var appConfigManager: ILocalAppConfigManager
    /**
     * Keeps the clipboard subscription made in onResume so that onStop can hand it to
     * DisposableHelper.g.
     */
    var searchObserver: MaybeCallbackObserver<String>? = null
    /**
     * Set in onAttach, which runs before onCreateDialog, onDismiss and the button handlers read
     * it.
     */
    lateinit var appPreferences: AppPreferences

    /**
     * Together with fromScan, suppresses the visible soft-input request in onCreateDialog. It only
     * has an effect if set before the dialog is built.
     */
    var keyboardHidden = false

    var fromScan = false

    /**
     * Every call goes through a safe call, so with no listener a submit still records analytics
     * and writes the preference but notifies nobody.
     */
    var actionListener: OnAddActionListener? = null

    override val analyticsTrackRes: Int
        get() = R.string.analytics_track_list_add_dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val prefs = AppPreferences(context)
        appPreferences = prefs
    }

    /**
     * A back press or outside touch is recorded with the same labels as the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        analyticsManager.trackAction(analyticsTrackRes, R.string.analytics_button, R.string.analytics_cancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens "rootscope" then "appscope" and fills the @Inject fields. This must happen before
        // analyticsManager or inputManager is used by any handler.
        val scope = Toothpick.openScopes("rootscope", "appscope")
        Toothpick.inject(this, scope)
    }

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the view becomes the AlertDialog's content, not part
        // of a fragment container.
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_add_article, null, false)
        binding = FragmentAddArticleBinding.bind(v)

        // Non-empty text is saved to preferences before the listener is told, so a rebuilt dialog
        // shows it again. Empty text just dismisses. codeScanned is false because the number was
        // typed or pasted.
        binding.addBtn.a().subscribe {
            val trackingNumber = binding.editTextSearch.text.toString()
            if (!TextUtils.isEmpty(trackingNumber)) {
                appPreferences.preferences.edit()
                    .putString("TRACKING_NUMBER_FOR_SEARCH", trackingNumber).apply()
                analyticsManager.trackAction(
                    analyticsTrackRes,
                    R.string.analytics_button,
                    R.string.analytics_add
                )
                actionListener?.onNumberChanged(trackingNumber, false)
            } else {
                dismissIfAdded()
            }
        }

        binding.scanBtn.a().subscribe {
            analyticsManager.trackAction(
                analyticsTrackRes,
                R.string.analytics_button,
                R.string.analytics_scan
            )
            actionListener?.onScanRequested()
        }

        binding.cancelBtn.a().subscribe {
            analyticsManager.trackAction(
                analyticsTrackRes,
                R.string.analytics_button,
                R.string.analytics_cancel
            )
            dismissIfAdded()
        }

        // Null when nothing has been saved yet. setText then leaves the field empty.
        val trackNumber: String? = appPreferences.preferences.getString(
            "TRACKING_NUMBER_FOR_SEARCH",
            null
        )
        binding.editTextSearch.setText(trackNumber)

        // SRC_IN keeps the icon's shape and replaces its colour with the purple resource.
        context?.let {
            binding.wandIcon.setColorFilter(
                ContextCompat.getColor(it, R.color.AP_Color_Purple),
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.editTextSearch.setOnEditorActionListener(this)
        binding.editTextSearch.onFocusChangeListener = this

        // With no context, the base dialog is returned and the inflated layout is not used.
        // Otherwise the themed builder gets the binding root, and the keyboard is requested
        // visible only when neither keyboardHidden nor fromScan is set.
        return context?.let { ctx ->
            val alertDialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(R.style.AP_Theme_Dialog_Hero, ctx)
            binding.run {
                alertDialogBuilder.a.r = root
            }
            alertDialogBuilder.a().apply {
                this@AddArticleDialogFragment.isCancelable = true
                if (!keyboardHidden && !fromScan)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * The visible UI is the view given to the dialog in onCreateDialog. This returns a blank View
     * instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(context)
    }

    /**
     * Overwrites the saved number, so the next onCreateDialog restores that value rather than the
     * last submitted one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appPreferences.preferences.edit().putString(
            "TRACKING_NUMBER_FOR_SEARCH",
            ""
        ).apply()
    }

    /**
     * Hides the keyboard for any action id and always returns true, so the action counts as
     * handled. It branches on empty text like the add button but does not write the preference.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        inputManager.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
        val trackingNumber = v.text
        if(trackingNumber!= null && !TextUtils.isEmpty(trackingNumber)) {
            analyticsManager.trackAction(R.string.analytics_button, R.string.analytics_add)
            actionListener?.onNumberChanged(trackingNumber.toString(), false)
        } else {
            dismissIfAdded()
        }
        return true
    }

    /**
     * Reacts only to the search field gaining focus while its own visibility flag is VISIBLE.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if(v.id == R.id.editTextSearch && hasFocus && v.visibility == View.VISIBLE) {
            inputManager.showSoftInput(binding.editTextSearch, 0)
        }
    }

    @SuppressLint("AutoDispose")
    override fun onResume() {
        super.onResume()
        // Hidden on every resume. It reappears only if the clipboard yields a non-empty id below.
        binding.clipboardSuggestionSection.visibility = View.GONE

        val trackNumberClipboard = clipboardManager
        // Only item 0 is considered. A missing clip, a missing item, null text or any exception
        // while reading becomes Single.never, which never emits, so the suggestion stays hidden.
        val clipSingle: Single<String> = try {
            val clipData = trackNumberClipboard.clipboardManager.primaryClip
            val clipItem = clipData?.getItemAt(0)
            if(clipItem == null || clipItem.text == null) {
                Single.never<String>()
            } else {
                Single.fromCallable(ClipItemCallable(clipItem, trackNumberClipboard))
            }
        } catch (e: Exception) {
            Single.never<String>()
        }

        // ClipItemCallable runs on the io scheduler, and the result is handled on the main thread
        // because it touches views. filter turns the Single into a Maybe that drops empty strings,
        // and the cast below relies on subscribe returning the Maybe callback observer.
        clipSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isNotEmpty() }
            .subscribe(object : Consumer<String> {
                override fun accept(trackingId: String) {
                    binding.editTextSearch.setText(trackingId)
                    // Puts the cursor after the pasted text; a 12-character id gives selection 12.
                    binding.editTextSearch.setSelection(trackingId.length)
                    analyticsManager.trackState(analyticsTrackRes, R.string.analytics_cilpboardpaste)
                    animateTransitions()
                    binding.clipboardSuggestionSection.visibility = View.VISIBLE
                }
            }).apply {
                searchObserver = this as MaybeCallbackObserver<String>
            }

        // If focus moves to the field, onFocusChange fires and shows the keyboard.
        binding.editTextSearch.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        // Runs only when onResume has stored a subscription.
        searchObserver?.run { DisposableHelper.g(searchObserver) }
    }

    /**
     * Returns early while the spinner is visible, so repeated calls change nothing. Dismissal by
     * back or outside touch is blocked while loading. The transition is started before the
     * visibility changes so that they animate, and INVISIBLE keeps the form's space in the layout.
     */
    fun showLoading() {
        if(binding.progressBar.visibility == View.VISIBLE) {
            return
        }

        isCancelable = false

        inputManager.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
        binding.scanSection.visibility = View.GONE
        animateTransitions()
        binding.progressBar.visibility = View.VISIBLE
        binding.addNumberSection.visibility = View.INVISIBLE
    }

    @SuppressLint("InflateParams")
    fun showErrorState(layoutRes: Int, scanSource: Int, trackingId: String) {
        val content: ViewBinding? = when(layoutRes) {
            R.layout.fragment_add_article_error_invalid -> {
                val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
                val binding = FragmentAddArticleErrorInvalidBinding.bind(view)

                analyticsManager.trackStateWithData(
                    mapOf(getString(R.string.analytics_track_list_scan_add) to (scanSource == R.string.analytics_track_list_scan_barcode)),
                    R.string.analytics_alert,
                    R.string.analytics_add,
                    R.string.analytics_track_list_tracking_number,
                    R.string.analytics_invalid
                )

                binding.gotItBtn.setOnClickListener { dismissIfAdded() }
                // Takes the error card out again and brings back the entry form
                binding.tryAgainBtn.setOnClickListener {
                    animateTransitions()
                    this@AddArticleDialogFragment.binding.addView.removeView(contentRoot)
                    this@AddArticleDialogFragment.binding.scanSection.visibility = View.VISIBLE
                    this@AddArticleDialogFragment.binding.addNumberSection.visibility = View.VISIBLE
                }

                // Long tracking ids are shortened to their first and last 9 characters
                val msg = String.format(
                    getString(R.string.track_item_not_found_body),
                    if (trackingId.length <= 21) trackingId else
                        (BindingLifecycles.concat(
                            trackingId.substring(0, 9),
                            "...",
                            trackingId.substring(trackingId.length - 9, trackingId.length)
                        ))
                )
                // For example, a 30-character id becomes 9 + 3 + 9 = 21 characters, while ids of
                // 21 or fewer are shown whole, so the text never exceeds 21 characters.
                binding.errorText.text = msg

                binding.addArticleInvalidLearnMoreLink.setOnClickListener { onLearnMoreClicked(it) }

                // Governed by the "save_for_later" config flag. The listener always receives
                // codeScanned true here, whatever scanSource was.
                if(appConfigManager.isFeatureEnabled("save_for_later")) {
                    binding.saveForLaterBtn.visibility = View.VISIBLE
                    binding.saveForLaterBtn.setOnClickListener {
                        actionListener?.onAddRequested(trackingId, true)
                    }
                } else {
                    binding.saveForLaterBtn.visibility = View.GONE
                }

                binding
            }

            R.layout.fragment_add_article_error_nottrackable -> {
                val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
                val binding = FragmentAddArticleErrorNottrackableBinding.bind(view)

                analyticsManager.trackStateWithData(
                    mapOf(getString(R.string.analytics_track_list_scan_add) to (scanSource == R.string.analytics_track_list_scan_barcode)),
                    R.string.analytics_alert,
                    R.string.analytics_add,
                    R.string.analytics_track_list_tracking_number,
                    R.string.analytics_untrackable
                )

                binding.gotItBtn.setOnClickListener { dismissIfAdded() }
                binding.articleNottrackableLearnMoreLink.setOnClickListener { onLearnMoreClicked(it) }

                binding
            }

            else -> null
        }

        // Shared by both cards: dismissal is allowed again, the card is recorded in contentRoot
        // and added to addView, and every other section is hidden. The spinner goes INVISIBLE,
        // keeping its space.
        content?.run {
            root?.let {
                isCancelable = true
                animateTransitions()
                contentRoot = it
                binding.addView.addView(it)
                binding.progressBar.visibility = View.INVISIBLE
                binding.scanSection.visibility = View.GONE
                binding.clipboardSuggestionSection.visibility = View.GONE
                binding.addNumberSection.visibility = View.GONE

                // Launched in lifecycleScope, so it is cancelled if the fragment is destroyed
                // within the 500 ms. It calls f on the Lottie view only if the card contains one.
                lifecycleScope.launch {
                    delay(500)
                    it.findViewById<LottieAnimationView>(R.id.lottileImage)?.f()
                }
            }
        }
    }

    /**
     * The clicked view's id selects the endpoint name passed to the browser launcher. Any other id
     * returns before analytics is recorded. The page opens with an empty title that may not be
     * changed.
     */
    private fun onLearnMoreClicked(view: View) {
        val url = when(view.id) {
            R.id.add_article_invalid_learn_more_link -> "Add article invalid learn more"
            R.id.article_nottrackable_learn_more_link -> "Add article nottrackable learn more"
            else -> return
        }
        analyticsManager.trackAction(analyticsTrackRes, R.string.analytics_button, R.string.analytics_learn_more)
        context?.let {
            webBrowserLauncher.WebBrowserConfig()
                .apply {
                    endpointName = url
                    track = R.string.analytics_track
                    title = ""
                    allowTitleChanged = false
                }
                .launch(it)
        }
    }

    /**
     * One TransitionSet is applied to both addView and scanSection. Callers invoke this just
     * before changing visibility, so the changes that follow in the same frame are animated.
     */
    private fun animateTransitions() {
        val transition = TransitionSet().run {
            W(250)
            U(AutoTransition())
            this
        }
        TransitionManager.beginDelayedTransition(binding.addView, transition)
        TransitionManager.beginDelayedTransition(binding.scanSection, transition)
    }
}
