/*
 * Hosts the add-article dialog as an invisible child fragment and turns typed or scanned tracking
 * ids into a local consignment lookup or a queued offline add. The dialog reports back through
 * OnAddActionListener. Typed ids and scan results both go to searchItem, which parses and
 * sanitises the id, shows loading, then opens a found consignment through the activity's
 * AddConsignmentCallBack or hands off to TrackingSearchAction. The hosting activity must implement
 * AddConsignmentCallBack, and addDialog exists only after onViewCreated.
 */
package au.com.zenroto.android.feature.track.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.scan.SuperScanActivity
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.model.DoNothing
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.SimpleTrackManager
import au.com.zenroto.android.feature.track.util.TrackingURLValidator
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class AddArticleDialogFragmentHost: BaseTrackFragment(), AddArticleDialogFragment.OnAddActionListener {

    private val trackingUrlValidator = TrackingURLValidator()
    private var disposable: Disposable? = null
    /**
     * Set in onViewCreated; any read before then, including from the dialog consumers, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addDialog: AddArticleDialogFragment
    lateinit var callback: AddConsignmentCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddConsignmentCallBack) {
            this.callback = context
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is AddArticleDialogFragment) {
            // Runs for new and restored child dialogs alike, so a dialog recreated by the fragment
            // manager still reports to this host.
            childFragment.onAddActionListener = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View(context)
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frag = childFragmentManager.findFragmentByTag(AddArticleDialogFragment::class.java.name)
        // Reuses the dialog restored under its class-name tag so a recreated host does not add a
        // second copy; otherwise a fresh instance waits for showAddDialog.
        addDialog = (frag as? AddArticleDialogFragment) ?: AddArticleDialogFragment()
    }

    override fun onAddRequested(trackingId: String, fromBarcode: Boolean) {
        searchItem(trackingId, R.string.analytics_track_list_tracking_number, fromBarcode)
    }

    override fun onScanRequested() {
        Timber.d("Starting Barcode Scanner.")
        val packageManager = activity?.packageManager ?: return

        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Timber.e("Starting scanner")
            getAnalyticsManager().trackState(R.string.analytics_track_list_scan_barcode)
            // Request code 9999 must match the branch in onActivityResult.
            SuperScanActivity.launch(
                this,
                getString(R.string.scan_parcel_title),
                getString(R.string.scan_barcode_description),
                9999,
                R.string.analytics_track_list_scan_barcode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9999 -> when (resultCode) {
                // Reopens the dialog flagged as from a scan before searching; a missing barcode
                // extra becomes an empty string that is still searched, with the scan-barcode
                // analytics id as track.
                Activity.RESULT_OK -> data?.let {
                    showAddDialog(fromScan = true)
                    val result = data.getStringExtra("ZENROTO_RESULT_FORMATTED_BARCODE") ?: ""

                    Timber.e("Barcode scan activity result: %s", result)
                    searchItem(result, R.string.analytics_track_list_scan_barcode, false)
                }
                // A cancelled scan only records an analytics action; the dialog is not reopened.
                Activity.RESULT_CANCELED -> getAnalyticsManager()
                    .trackNamedAction(
                        getString(R.string.analytics_track_list_scan_barcode),
                        R.string.analytics_button,
                        R.string.analytics_cancel
                    )
            }
        }
    }

    override fun onNumberChanged(trackingId: String, isOffline: Boolean) {
        with(trackManager) {
            try {
                // An offline add for this tracking id is already queued
                if (operationManager.pendingOperations()
                        .filterIsInstance<OfflineAddConsignment>()
                        .any { it.id?.equals(trackingId, ignoreCase = true) == true }
                ) {
                    DoNothing<Any>()
                } else {
                    // Because the check above ignores case, "abc1" is skipped while "ABC1" is
                    // pending; new ids are stored uppercased, OFFLINE when isOffline is true,
                    // otherwise UNCONFIRMED, with an expiry that is null when no config is loaded.
                    val operations = listOf(
                        OfflineAddConsignment(
                            trackingId.uppercase(),
                            (if (isOffline) "OFFLINE" else "UNCONFIRMED"),
                            operationManager.appConfigManager.currentConfig()?.safeForLaterExpiryTime
                        )
                    )
                    operationManager.addOperations(operations)
                    operations.last()
                    operationManager.processOperations()
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the filter reset and onArticleAdded below
                // still run.
                Timber.e(e)
                DoNothing<Any>()
            }
        }

        callback.setFilter(getString(R.string.track_list_default_filter))
        callback.onArticleAdded()
    }

    @JvmOverloads
    fun showAddDialog(hideKeyboard: Boolean = false, fromScan: Boolean = false) {
        val tag = AddArticleDialogFragment::class.java.name

        // commitNow adds synchronously, so this tag check stops a repeated call from adding the
        // same instance twice.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            addDialog.hideKeyboard = hideKeyboard
            addDialog.fromScan = fromScan
            childFragmentManager
                .beginTransaction()
                .add(addDialog, tag)
                .commitNow()
        }
    }

    fun searchItem(
        trackingNumber: String,
        @StringRes track: Int,
        fromBarcode: Boolean
    ) {
        // When the parsed map has a non-empty "id", that value is searched, otherwise the raw
        // input; either result goes through SimpleTrackManager.sanitise.
        val trackingNo = trackingUrlValidator.extractTrackingParams(trackingNumber)["id"]
        val alphaNumeric: String = (
                if (!trackingNo.isNullOrEmpty())
                    with(trackingUrlValidator.extractTrackingParams(trackingNumber)) {
                        // A "fm" parameter containing qrcode:receipt records a receipt-scan
                        // analytics action before the lookup.
                        if (get("fm")?.contains("qrcode:receipt") == true) {
                            getAnalyticsManager().trackAction(R.string.analytics_add,
                                R.string.analytics_track_list_scan_receipt, R.string.analytics_success)
                        }
                        get("id") ?: trackingNumber
                    }
                else trackingNumber
            ).let { SimpleTrackManager.sanitise(it) }

        // Loading shows on subscribe; a found consignment opens 250 ms later on the calling
        // thread's Looper with fromBarcode false, errors are only logged, and TrackingSearchAction
        // is the completion action.
        trackManager.findLocalConsignment(alphaNumeric)
            .compose(defaultOptions(false))
            .doOnSubscribe(ShowLoadingConsumer(this))
            .autoDisposable()
            .subscribe(
                { consignment: Consignment ->
                    Handler().postDelayed({
                        callback.showConsignment(
                            consignment,
                            listOf(),
                            getString(R.string.track_list_default_filter),
                            true,
                            false
                        )
                    }, 250)
                },
                { error: Throwable -> Timber.e(error) },
                TrackingSearchAction(this, alphaNumeric, track, fromBarcode)
            )
    }

    interface AddConsignmentCallBack {
        fun showConsignment(
            consignment: Consignment,
            views: List<View>,
            filterString: String,
            fromAdd: Boolean,
            fromBarcode: Boolean
        )

        fun setFilter(filter: String)

        fun onArticleAdded()
    }
}
