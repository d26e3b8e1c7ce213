/*
 * Shows the consignment for a tracking number and lists the consumer's saved addresses and
 * collection points as selectable radio tiles for a redirect. onViewCreated loads the consignment
 * from the tracking number argument and, once, registers observers that move to a success screen
 * when a redirect request succeeds. Every onResume resets the layout to the empty-address state,
 * then loads the address book from the cache, or from the address manager when the cache has no
 * collection points, and rebuilds the tiles. selectedPoint is re-clicked after the rebuild, and a
 * temporary selected point is added to the list so it gets a tile.
 */
package au.com.zenroto.android.feature.redirect.ui

import au.com.zenroto.android.feature.redirect.model.RedirectResponse
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.view.APRadioTileView
import au.com.zenroto.android.feature.base.ui.view.setDefaultStyledText
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.AddAddressDialog
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.AddAddressView
import au.com.zenroto.android.feature.locations.model.R as LocationsR
import au.com.zenroto.android.feature.redirect.R
import au.com.zenroto.android.feature.redirect.databinding.RedirectFragmentBinding
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.formattedAddress
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RedirectFragment : KBaseFragment(), AddressBookCallback {

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes along
     * with the fragment.
     */
    internal val viewModel: RedirectViewModel by viewModels()

    /**
     * Assigned in onCreateView; every other method reads it only after that.
     */
    internal var binding: RedirectFragmentBinding by bindingLifecycle()

    private val dateUtil = DateUtil()

    private val addAddressViews = arrayOf(
        AddAddressView.ParcelLocker(
            R.color.redirect_parcel_locker,
            LocationsR.string.parcel_locker
        ),
        AddAddressView.ParcelCollect(
            R.color.redirect_parcel_locker,
            LocationsR.string.post_office
        )
    )

    /**
     * Compared with each point through match() during every tile rebuild; when it is a temporary
     * address it is also added to the loaded list.
     */
    var selectedPoint: CollectionPoint? = null

    // run once, the first time the address list is shown
    private var pendingAction: (() -> Unit)? = null

    /**
     * Null until onAttach runs, hence the safe calls wherever it is used.
     */
    private var addAddressDialog: AddAddressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog gets this fragment as its AddressBookCallback, so its choices come back
        // through the override methods below.
        addAddressDialog = AddAddressDialog(
            context,
            this,
            AddAddressDialog.presetButtonsWithLabels
        )
        // Armed on every attach, so a dialog left open is dismissed the first time a non-empty
        // list is drawn for this attachment.
        pendingAction = { addAddressDialog?.dialog?.dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RedirectFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bigHead.titleView.setText(R.string.redirect_header_title)
        // The header button opens the dialog, while the empty-state buttons wired in onResume go
        // straight to the add-collection-point screen.
        binding.addressGroup.addAddressButton.setOnClickListener { addAddressDialog?.dialog?.show() }
        binding.messagePanel.messageText.setDefaultStyledText(R.string.redirect_emptyaddress_target, R.string.redirect_emptyaddress_karma)

        // Without a tracking number argument no consignment is loaded and no request observers are
        // registered.
        arguments?.getString(TRACKING_NUMBER)?.let { trackingNumber ->
            // opens the redirect session; its fingerprint is kept in the view model's saved state
            ResetSessionCallable(this, trackingNumber).call()

            trackManager.emptyObservable(trackingNumber).compose(defaultOptions(false)).autoDisposable()
                .subscribe { result ->

                    binding.orderNumber.text = (result.address)?.formattedAddress
                    // The count only replaces the layout's default text for more than one item;
                    // for example, size 3 formats "3" into the string, while size 1 leaves the
                    // default.
                    if (result.size > 1) {
                        binding.itemText.text = getString(R.string.redirect_number_of_items, result.size.toString())
                    }

                    // register the observers only once
                    if (!viewModel.requestRedirectLiveData.hasActiveObservers()) {
                        // The lambda captures the consignment from the emission that registers it;
                        // because of the check above, later emissions do not replace it.
                        viewModel.requestRedirectLiveData.observeNonNull { state -> requestRedirectStateChange(result, state) }
                        viewModel.requestRedirectLiveData.stateEvents.observeEvent(::requestRedirectEvent)
                    }
                }
        }

        // Error events on redirectLiveData are reported for the fingerprint request type.
        observeErrorEvent(viewModel.redirectLiveData, APConstants.ZenroToAPIType.REQ_GET_FINGERPRINT)
    }

    override fun onResume() {
        super.onResume()
        // The tiles are rebuilt on every resume, so after a return from the add-collection-point
        // screen the list is reloaded from scratch.
        binding.addressGroup.radioGroup.removeAllViews()
        binding.emptyAddressGroup.root.isVisible = true
        binding.emptyAddressGroup.addParcelLockerButton.setOnClickListener { onAddAddress() }
        binding.emptyAddressGroup.addPostOfficeButton.setOnClickListener { onEditAddress() }
        binding.addressGroup.root.isVisible = false
        binding.progress.isVisible = false
        binding.fragmentContainer.isVisible = false

        arguments?.getString(TRACKING_NUMBER)?.let { trackingNumber ->

            Single.zip(Single.just(addressBookCacheManager.getAddressBook()), Single.fromCallable { trackingNumber }) { addressBook, _ -> addressBook }
                .flatMap { cachedAddressBook ->
                    val single = when {
                        // The cache is used only when its collection points are non-null and
                        // non-empty; otherwise the first emission of getAddresses() is taken, and
                        // firstOrError fails if it completes without one.
                        !cachedAddressBook.collectionPoints.isNullOrEmpty() -> Single.just(cachedAddressBook)                     // already cached
                        else -> addressBookManager.getAddresses().firstOrError()
                    }
                    // A failed fetch becomes a default ConsumerAddressBook, so the success branch
                    // handles it instead of genericErrorConsumer.
                    single.onErrorReturnItem(ConsumerAddressBook())
                }
                .compose(defaultOptions())
                .autoDisposable()
                .subscribe(
                    { cachedResult ->

                        if (selectedPoint?.isTempAddress() == true) {
                            // A temporary address is not part of the stored book, so without this
                            // it would get no tile and could not be re-selected.
                            selectedPoint?.let {
                                cachedResult.collectionPoints.add(it)
                            }
                        }

                        // A null or empty list leaves the empty-address state that was set at the
                        // start of onResume.
                        cachedResult.collectionPoints?.let { points ->
                            if (points.isNotEmpty()) {

                                if (points.count() > 1) {
                                    // Sorts by the points' own natural ordering, so
                                    // CollectionPoint must be Comparable.
                                    points.sortBy { it }
                                }

                                binding.emptyAddressGroup.root.isVisible = false
                                binding.addressGroup.root.isVisible = true
                                binding.progress.isVisible = true
                                binding.fragmentContainer.isVisible = true

                                // One mutable index is shared by every tile's click listener; -1
                                // means no tile is selected yet.
                                val selectedIndex = Ref.IntRef().apply { element = -1 }
                                // When several points match selectedPoint, the last match wins,
                                // because each match overwrites this.
                                var preSelected: (() -> Unit)? = null
                                cachedResult.collectionPoints?.let {
                                    // Iterates over a snapshot copy of the list.
                                    it.toList().forEach { collectionPoint ->
                                        // create the tile
                                        val apTile = APRadioTileView(binding.root.context)

                                        val primary = describePoint(collectionPoint)
                                        // A second line is shown only for stored addresses;
                                        // collection points and temporary addresses have none, and
                                        // a PO Box Plus uses its suite form, which relies on the
                                        // cast holding.
                                        val secondary = if (!collectionPoint.isCollectionPoint() && !collectionPoint.isTempAddress()) {
                                            if (collectionPoint.isPostOfficeBoxPlus()) {
                                                (collectionPoint as POBoxPlusAddress).multilineFullSuiteAddress
                                            } else {
                                                collectionPoint.multilineFullAddress
                                            }
                                        } else {
                                            null
                                        }

                                        ConstraintLayout.LayoutParams(
                                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        ).run {
                                            bottomMargin = apTile.resources.getDimensionPixelSize(R.dimen.margin_small)
                                            apTile.layoutParams = this
                                        }

                                        apTile.binding.title.text = primary
                                        // A null or empty second line hides the subtitle entirely
                                        // instead of leaving a blank row.
                                        if (secondary != null && secondary.isNotEmpty()) {
                                            apTile.binding.subtitle.text = secondary
                                        } else {
                                            apTile.binding.subtitle.visibility = View.GONE
                                        }
                                        // The view id comes from the point's hashCode, so equal
                                        // hashes give equal ids.
                                        apTile.id = collectionPoint.hashCode()
                                        apTile.setOnClickListener(RadioTileClickListener(apTile, this, collectionPoint, selectedIndex))
                                        binding.addressGroup.radioGroup.addView(apTile)

                                        if (selectedPoint?.match(collectionPoint) == true) {
                                            preSelected = { apTile.performClick() }
                                        }

                                        if (collectionPoint.isTempAddress()) {
                                            // A temporary address uses its multi-line full address
                                            // as the title (see describePoint), so the title needs
                                            // this spacing.
                                            apTile.setTitleLineSpacing()
                                        }
                                    }
                                }
                                // The click runs only after every tile is in the group, so the
                                // listener sees the complete set.
                                preSelected?.invoke()
                                pendingAction?.invoke()
                                // Cleared after one run, so later resumes do not dismiss the
                                // dialog again until the next onAttach.
                                pendingAction = null
                            }
                        }
                        // These observers are registered after each successful load, which means
                        // on every resume.
                        viewModel.redirectLiveData.observeNonNull(::redirectStateChange)
                        viewModel.requestEddLiveData.observeNonNull(::redirect2StateChange)
                    },
                    genericErrorConsumer)
        }
    }

    /**
     * An empty address book opens the in-screen add-address form instead of the dialog.
     */
    override fun onAddressBookEmpty() = showAddAddressFragment()

    override fun onAddAddress() {
        val source = activity?.javaClass?.name
        // The caller's activity class name is passed as the source; the two navigation methods
        // differ only in the collection point type they request.
        navigationHelper.gotoAddCollectionPointActivity("PARCEL_LOCKER", true, true, null, source, sourceTrack, true)
    }

    override fun onEditAddress() {
        val source = activity?.javaClass?.name
        navigationHelper.gotoAddCollectionPointActivity("PARCEL_COLLECT", true, true, null, source, sourceTrack, true)
    }

    private fun showAddAddressFragment() {
        val transaction = parentFragmentManager.beginTransaction()
        // Replaces the contents of fragmentContainer and adds the change to the back stack, so
        // Back returns to the list.
        transaction.replace(R.id.fragmentContainer, RedirectAddAddressFragment(), RedirectAddAddressFragment::class.java.name)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun requestRedirectStateChange(consignment: Consignment, state: Any) {
        // Only a success state moves on, and only when the host activity is a
        // FragmentScreenDispatcher; every other state is ignored.
        if (state is RedirectResponse.RedirectRequestSuccess) {
            (activity as? FragmentScreenDispatcher)?.next(RedirectSuccessFragment())
        }
    }

    private fun requestRedirectEvent(event: Any) {
    }

    private fun redirectStateChange(state: Any) {
    }

    private fun redirect2StateChange(state: Any) {
    }

    /**
     * The first matching case wins; for example, a point that is both residential and temporary is
     * labelled as the home address. Only temporary points use their full address, and any other
     * point uses its name.
     */
    internal fun describePoint(point: CollectionPoint) = when {
        point.isResidentialAddress() -> getString(R.string.redirect_home_address)
        point.isPostOfficeBoxPlus() -> getString(R.string.redirect_po_box_plus)
        point.isPostOfficeBox() -> getString(R.string.redirect_po_box)
        point.isTempAddress() -> point.multilineFullAddress
        else -> point.name
    }

    companion object {

        /**
         * Argument key read by both onViewCreated and onResume.
         */
        private const val TRACKING_NUMBER = "trackingNumber"
    }
}
