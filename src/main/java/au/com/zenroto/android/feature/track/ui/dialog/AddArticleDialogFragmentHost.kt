/*
 * Headless host fragment that runs tracking-number searches for the add-article dialog and passes
 * results to the attaching activity. A search starts from addByTrackingId or from a barcode scan
 * returned in onActivityResult. searchItem normalises the code, queries trackManager as a Maybe,
 * and routes each outcome: success goes to a delayed AddConsignmentRunnable, errors to
 * SearchItemErrorHandler, and an empty result to ValidateAndAddArticleAction. addDialog is
 * resolved in onViewCreated and given this host in onAttachFragment, so searches and showAddDialog
 * need the view to exist first. Results reach the UI through callback, which is set only when the
 * attaching context implements AddConsignmentCallBack.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import addarticle.AddConsignmentRunnable
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity
import au.com.zenroto.android.feature.track.data.SimpleTrackManager
import au.com.zenroto.android.feature.track.data.util.TrackingURLValidator
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.DoNothing
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import timber.log.Timber

class AddArticleDialogFragmentHost : BaseTrackFragment(), AnalyticsTrackCallback {

    /**
     * Implemented by the attaching context; onAttach stores it in callback.
     */
    interface AddConsignmentCallBack {

        /**
         * Callback invoked when a consignment has been added to the list.
         */
        fun onConsignmentAdded(
            consignment: Consignment,
            animationViews: List<View>? = null,
            lastScrolledId: String? = null,
            offlineStoreAndForward: Boolean = false,
            replaceExisting: Boolean = false
        )

        /**
         * Callback invoked when adding an article to the list has finished.
         */
        fun onAddFinished()

        /**
         * Callback invoked when a message should be displayed
         */
        fun showMessage(message: String)
    }

    /**
     * Set in onViewCreated, either to a dialog restored under its class-name tag or to a new one,
     * and read by the consumers in this package.
     */
    lateinit var addDialog: AddArticleDialogFragment
    lateinit var callback: AddConsignmentCallBack
    val urlValidator = TrackingURLValidator

    /**
     * Disposed in onStop when non-null.
     */
    var searchObserver: MaybeCallbackObserver<Consignment>? = null

    /**
     * Searches for the given id, recording the add-item analytics action as the search method.
     */
    fun addByTrackingId(trackingId: String, replaceExisting: Boolean = false) {
        searchItem(trackingId, R.string.analytics_action_add_item, replaceExisting)
    }

    /**
     * Runs one search. When the code parses to a non-empty id parameter, that id replaces the raw
     * code, and an fm parameter containing qrcode:receipt also logs the new-epod-qr track action.
     * For example, parameters id=XYZ and fm=qrcode:receipt log that action and then search XYZ.
     * keepAlphanumeric then filters the code before the query.
     */
    @Suppress("DEPRECATION")
    private fun searchItem(formattedCode: String, method: Int, replaceExisting: Boolean = false) {
        var formattedCode = formattedCode
        val parameters = urlValidator.parseTrackingParameters(formattedCode)
        if (!(parameters["id"] as String?)
                .isNullOrEmpty()
        ) {
            if ((parameters["fm"] as String?)
                    ?.contains("qrcode:receipt") == true
            ) {
                analyticsManager.trackAction(
                    R.string.analytics_action_track, R.string.analytics_action_new_epod_qr,
                    R.string.analytics_category_interaction
                )
            }
            formattedCode = (parameters["id"] as String?) ?: formattedCode
        }
        formattedCode = SimpleTrackManager.keepAlphanumeric(formattedCode)
        // The search form is shown on subscription. A found consignment is added 250 ms later with
        // replaceExisting false, and an error is only logged. An empty result runs
        // ValidateAndAddArticleAction with the cleaned code, the method and replaceExisting.
        trackManager.emptyMaybe(formattedCode)
            .compose(defaultOptions(false))
            .doOnSubscribe { addDialog.showSearchForm() }
            .autoDisposable()
            .subscribe(
                { consignment ->
                    // adds the consignment after a short delay
                    Handler()
                        .postDelayed(
                            AddConsignmentRunnable(
                                this, consignment,
                                false
                            ), 250
                        )
                }, SearchItemErrorHandler,
                ValidateAndAddArticleAction(
                    this, formattedCode, method, replaceExisting
                )
            )
    }

    /**
     * Queues an offline add operation for id and saves the operation list, unless an
     * OfflineAddConsignment with the same id, compared case-insensitively, is already queued; for
     * example, a queued abc123 blocks ABC123. Exceptions here are only logged. Whether or not an
     * operation is added, the success message is shown and onAddFinished fires, so callback must
     * already be set.
     */
    fun removeOfflineConsignment(id: String, checkIfDuplicateExists: Boolean) {
        val manager = trackManager
        try {
            val operations = manager.operationManager.operations
            if (operations.any { it is OfflineAddConsignment && it.id.equals(id, ignoreCase = true) }) {
                DoNothing<Consignment>()
            } else {
                manager.operationManager.addOfflineConsignment(id, checkIfDuplicateExists)
                manager.operationManager.saveCurrentOperations()
            }
        } catch (e: Exception) {
            Timber.e(e)
            DoNothing<Consignment>()
        }
        val message: String = getString(R.string.add_tracking_number_success_message)
        callback.showMessage(message)
        callback.onAddFinished()
    }

    /**
     * Shows the `AddArticleDialogFragment`.
     *
     * @param suppressKeyboard should the keyboard be suppressed?
     * @param forceKeyboard    should keyboard be open?
     */
    @JvmOverloads
    fun showAddDialog(suppressKeyboard: Boolean = false, forceKeyboard: Boolean = false) {
        // The tag check keeps the dialog from being added twice, whether from repeated calls or
        // because the dialog was restored after recreation. commitNow gives the dialog its view at
        // once, as a search started right after (a link, a scan) shows its form there.
        if (childFragmentManager.findFragmentByTag(AddArticleDialogFragment::class.java.name) == null
        ) {
            // Keyboard flags are applied only when the dialog is being added, not to one already
            // shown.
            addDialog.isKeyboardSuppressed = suppressKeyboard
            addDialog.isKeyboardForced = forceKeyboard
            childFragmentManager.beginTransaction()
                .add(addDialog, AddArticleDialogFragment::class.java.name)
                .commitNow()
        }
    }

    /**
     * Launches the scanner only when the device reports a camera feature; with no activity or no
     * camera nothing happens.
     */
    fun startBarcodeScanner() {
        Timber.d("Starting Barcode Scanner.")

        getActivity()?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA)?.let {
            if (it) {
                Timber.e("Starting scanner")
                analyticsManager.trackState(R.string.analytics_value_barcode)
                // 9999 is the request code checked in onActivityResult
                SuperScanActivity.launch(
                    this,
                    getString(R.string.st_parcel_post_track),
                    getString(R.string.ct_barcode_pp_addscreen),
                    9999,
                    R.string.analytics_value_barcode
                )
            }
        }
    }

    /**
     * Handles only request 9999. RESULT_OK with data shows the dialog with the keyboard forced and
     * searches the formatted barcode, which is an empty string when the extra is absent. A
     * cancellation is logged to analytics, and other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9999) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        showAddDialog(false, true)
                        val result =
                            data.getStringExtra("ZENROTO_RESULT_FORMATTED_BARCODE") ?: ""
                        Timber.e("Barcode scan activity result: %s", result)
                        searchItem(result, R.string.analytics_value_barcode)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    analyticsManager.trackNamedAction(
                        getString(R.string.analytics_value_barcode),
                        R.string.analytics_action_cancel, R.string.analytics_category_scan
                    )
                }
            }
        }
    }

    /**
     * Assigns the [AddConsignmentCallBack] when this fragment is attached to a context
     * implementing it.
     *
     * @param context the context being attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddArticleDialogFragmentHost.AddConsignmentCallBack) {
            callback = context as AddArticleDialogFragmentHost.AddConsignmentCallBack
        }
    }

    /**
     * Gives the dialog, whether new or restored, this fragment as its host.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is AddArticleDialogFragment) {
            childFragment.host = this
        }
    }

    /**
     * Returns a bare View, since the fragment shows nothing of its own, but returning a view still
     * lets onViewCreated run and resolve addDialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View(context)
    }

    /**
     * Disposes any pending search observer before the fragment stops.
     */
    override fun onStop() {
        searchObserver?.let { DisposableHelper.dispose(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDialog =
            childFragmentManager.findFragmentByTag(AddArticleDialogFragment::class.java.name) as AddArticleDialogFragment?
                ?: AddArticleDialogFragment()
    }
}
