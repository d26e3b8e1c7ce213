/*
 * Lets the user choose a new destination for the tracked item named by the "trackingNumber"
 * argument. onAttach builds the add-address dialog and a one-shot "click the first tile" action.
 * onResume rebuilds the radio tiles from the cached address book, or from the address book manager
 * when the cache has no collection points. onViewCreated watches the consignment and the redirect
 * result, and opens the success screen once a redirect succeeds. selectedCollectionPoint links the
 * steps: tile clicks set it, the dialog receives it, list rebuilds reselect it, and the success
 * text depends on it.
 */
package au.com.zenroto.android.feature.redirect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.flow.openFragment
import au.com.zenroto.android.feature.base.activity.navigation.navigateTo
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.view.APRadioTileView
import au.com.zenroto.android.feature.base.view.setResTextWithBold
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.dialog.AddAddressDialog
import au.com.zenroto.android.feature.deliveryaddress.dialog.AddAddressView
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxPlusAddress
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView
import au.com.zenroto.android.feature.redirect.databinding.RedirectFragmentBinding
import au.com.zenroto.android.feature.redirect.model.FingerPrintNotAvailable
import au.com.zenroto.android.feature.redirect.model.RedirectResponse
import au.com.zenroto.android.feature.redirect.service.RedirectViewModel
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.getFormattedAddress
import au.com.zenroto.android.feature.track.service.ITrackManager
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.BindingLifecycles

/**
 * Acts as the AddressBookCallback for the AddAddressDialog it creates. Only onComplete, onSearch
 * and onRefresh have any effect.
 */
class RedirectFragment : KBaseFragment(), AddressBookCallback {

    companion object {

    }

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    lateinit var addressBookManager: AddressBookManager

    /**
     * Lives on the fragment rather than in the tile list, so it survives every rebuild in
     * onResume. It is passed to the dialog, re-added to the list when it is a temp address, used
     * to reselect a tile, and used to choose the success message.
     */
    private var selectedCollectionPoint: CollectionPoint? = null

    /**
     * Created in onAttach and run once after the first non-empty list is built, then cleared. It
     * casts child 0, which is only safe because it runs after at least one tile has been added.
     */
    private var pendingAddressClick: (() -> Unit)? = null
    /**
     * Null until onAttach, so every use goes through ?.let and is skipped if the fragment is not
     * attached.
     */
    private var addAddressDialog: AddAddressDialog? = null

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    /**
     * Scoped to this fragment, so its LiveData outlives each onResume rebuild; the hasObservers
     * guards below depend on this.
     */
    private val viewModel: RedirectViewModel by viewModels()

    private val bindingLifecycle = BindingLifecycles.create(this)
    /**
     * Delegated to bindingLifecycle. It is assigned in onCreateView and read only in later
     * callbacks or in lambdas that run after the view exists.
     */
    private var binding: RedirectFragmentBinding by bindingLifecycle

    private val dateUtil = DateUtil()

    /**
     * The two options offered every time the dialog is shown, whether from a tile click or the
     * add-new-address button.
     */
    private val addAddressViews: Array<AddAddressView> = arrayOf(
        AddAddressView.ParcelLocker(R.color.AP_Color_Red, R.string.parcel_locker),
        AddAddressView.ParcelCollect(R.color.AP_Color_Red, R.string.post_office)
    )

    /**
     * Replaces contentPane in the parent manager and adds the change to the back stack. Pressing
     * back returns here, and onResume then rebuilds the list, which picks up any newly added
     * address.
     */
    fun openRedirectAddAddress() {
        parentFragmentManager.beginTransaction().replace(
            R.id.contentPane,
            RedirectAddAddressFragment(),
            RedirectAddAddressFragment::class.java.name
        ).addToBackStack(null).commit()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        binding = RedirectFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog needs a Context, so it is built here rather than at construction. The lambda
        // reads binding only when it is invoked, so it can be created before the view exists.
        addAddressDialog = AddAddressDialog(context, this, AddAddressDialog.DEFAULT_MODE)
        pendingAddressClick = {
            (binding.addressGroup.addressRadioGroup.getChildAt(0) as APRadioTileView).performClick()
        }
    }

    override fun onResume() {
        super.onResume()

        // clear previous radio buttons
        binding.addressGroup.addressRadioGroup.removeAllViews()
        // Every resume starts from the empty state. The list, review card and title appear only
        // when a non-empty address book arrives.
        binding.emptyView.root.visibility = View.VISIBLE
        binding.emptyView.addPlPcBtn.setOnClickListener {
            openRedirectAddAddress()
        }
        binding.emptyView.addStreetAddressBtn.setOnClickListener {
            // Same navigation as onSearch.
            navigationHelper.navigateTo(
                "PARCEL_COLLECT", true, true, null, activity?.javaClass?.name, sourceTrack, true
            )
        }

        binding.addressGroup.root.visibility = View.GONE
        binding.reviewCard.visibility = View.GONE
        binding.reviewRequestTitle.visibility = View.GONE

        // Without a "trackingNumber" argument no request runs, and the empty state stays on
        // screen.
        arguments?.let { bundleArgs ->
            val trackingItemID: String? = bundleArgs.getString("trackingNumber")
            // The cache is read eagerly, when Single.just is built; saveConsignmentsAction runs on
            // subscription. Its result is dropped, and only the address book moves on. If the save
            // throws, zip fails and the generic error consumer handles it, because the
            // onErrorReturnItem below covers only the inner fallback.
            trackingItemID?.let { itemId ->
                Single.zip(
                    Single.just(addressBookCacheManager.getAddressBook()),
                    Single.fromCallable { trackManager.saveConsignmentsAction(itemId).invoke() }
                ) { addressBook, _ -> addressBook }
                    // Populate address book based on cache or fetching from endpoint
                    .flatMap { addressBook ->
                        (if (!addressBook.collectionPoints.isNullOrEmpty()) {
                            // A cached book is used only if it already has collection points.
                            // Example: a cache holding 2 points skips the manager entirely.
                            Single.just(addressBook)
                        } else {
                            // Otherwise the manager stream's first emission is taken. Any error
                            // there becomes an empty ConsumerAddressBook, which leaves the empty
                            // view showing.
                            addressBookManager.addresses.firstOrError()
                        })
                            .onErrorReturnItem(ConsumerAddressBook())
                    }
                    .compose(defaultOptions())
                    .autoDisposable()
                    .subscribe({ addressBook ->
                        // a selected temp address is shown in the list as well
                        selectedCollectionPoint?.let {
                            // A temp address is added to the list so that it gets its own tile and
                            // can be reselected below.
                            if (it.isTempAddress)
                                selectedCollectionPoint?.let {
                                    addressBook.collectionPoints.add(
                                        it
                                    )
                                }
                        }

                        // An empty or null list leaves the empty view visible, and no tiles or
                        // pending click are processed.
                        if (!addressBook.collectionPoints.isNullOrEmpty()) {
                            addressBook.collectionPoints.apply {
                                // Uses the natural ordering of CollectionPoint; sorting is skipped
                                // when there is a single element.
                                if (this.size > 1) sortBy { it }
                            }

                            binding.emptyView.root.visibility = View.GONE
                            binding.addressGroup.root.visibility = View.VISIBLE
                            binding.reviewCard.visibility = View.VISIBLE
                            binding.reviewRequestTitle.visibility = View.VISIBLE

                            // index of the last clicked tile in the radio group
                            val idx = Ref.IntRef().apply {
                                element = -1
                            }

                            // Holds the reselect action for the tile matching the previous
                            // selection. It is deferred until all tiles are in the group; if
                            // several tiles match, the last one wins.
                            var requestCheckedChildren: (() -> Unit)? = null

                            // Iterates over a copy of the list.
                            addressBook.collectionPoints.toList().forEach { cp ->
                                val btn =
                                    APRadioTileView(
                                        binding.root.context,
                                        null, 6
                                    )

                                val directionName = describeCollectionPoint(cp)

                                // Collection points and temp addresses have no subtitle, since a
                                // temp tile's title is already its full address. A PO Box Plus
                                // shows its suite address, and every other entry shows its full
                                // address.
                                val directionAddress: String? =
                                    if (cp.isCollectionPoint || cp.isTempAddress) {
                                        null
                                    } else {
                                        if (cp.isPostOfficeBoxPlus) {
                                            (cp as POBoxPlusAddress).multilineFullSuiteAddress
                                        } else {
                                            cp.multilineFullAddress
                                        }
                                    }

                                // set margin between cards
                                val cardParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT
                                )
                                cardParams.bottomMargin =
                                    btn.resources.getDimensionPixelSize(R.dimen.AP_2_unit)
                                btn.layoutParams = cardParams

                                btn.binding.title.text = directionName
                                // A null or empty subtitle hides the subtitle view instead of
                                // leaving a blank line.
                                if (!directionAddress.isNullOrEmpty()) btn.binding.subtitle.text =
                                    directionAddress else btn.binding.subtitle.visibility =
                                    View.GONE

                                // The view id is derived from the collection point's hash.
                                btn.id = cp.hashCode()

                                // Programmatic performClick calls from the reselect and
                                // pending-click actions also go through this listener. Because idx
                                // starts at -1, those clicks open the dialog as well.
                                btn.setOnClickListener {
                                    // update selected address book item but keep all items
                                    selectedCollectionPoint = cp

                                    // show the dialog only when another tile gets selected
                                    val index = binding.addressGroup.addressRadioGroup.indexOfChild(btn)
                                    // The index is read at click time, so it reflects the tile's
                                    // position in the radio group.
                                    if (idx.element != index) {
                                        addAddressDialog?.let { dialog ->
                                            dialog.setData(addAddressViews.asList(), selectedCollectionPoint)
                                            dialog.show()
                                        }
                                    }
                                    idx.element = index
                                }

                                binding.addressGroup.addressRadioGroup.addView(btn)

                                // switch to the previously selected address
                                if (selectedCollectionPoint?.match(cp) == true) {
                                    // Focusing the tile first moves it into view inside its
                                    // parent; the click then sets the selection through the
                                    // listener above.
                                    requestCheckedChildren = {
                                        btn.parent.requestChildFocus(
                                            btn,
                                            btn
                                        ); btn.performClick()
                                    }
                                }

                                // Temp tiles carry a multiline address as their title, so their
                                // title line spacing is adjusted.
                                if (cp.isTempAddress)
                                    btn.setTitleLineSpacing()
                            }

                            // Runs before the pending click. On the first build after attach, tile
                            // 0 therefore ends up as the last one clicked.
                            requestCheckedChildren?.invoke()

                            // process pending click of added address dialog after onResume
                            pendingAddressClick?.invoke()
                            // Cleared so that later resumes keep the reselected tile instead of
                            // jumping back to the first one. onAttach sets it again.
                            pendingAddressClick = null
                        }

                        // onResume can emit many times, and this guard keeps a second observer
                        // from being registered. Both dismissing and confirming the dialog finish
                        // the activity.
                        if (!viewModel.redirectLiveData.hasObservers()) observeNonNull(viewModel.redirectLiveData) {
                            when (it) {
                                is FingerPrintNotAvailable -> {
                                    context?.let { ctx ->
                                        CustomDialogBuilder(ctx).apply {
                                            titleRes(R.string.generic_problem_title)
                                            messageRes(R.string.generic_problem_message)
                                            cancelCallback {
                                                activity?.finish()
                                            }
                                            positiveButtonRes(R.string.got_it, {
                                                activity?.finish()
                                            })
                                        }.show()
                                    }
                                }

                                else -> {
                                }
                            }
                        }

                        // Each response in the list is applied in turn, so a later item overrides
                        // an earlier one's visibility changes.
                        if (!viewModel.requestEddLiveData.hasObservers()) observeNonNull(viewModel.requestEddLiveData) { responses ->
                            responses.forEach { response ->
                                when (response) {
                                    is RedirectResponse.RedirectEddResponse -> {
                                        // Uses the final estimate's delivery date. If
                                        // dateFromYearMonthDay parses it, the date is reformatted
                                        // and gets an asterisk that matches the disclaimer;
                                        // otherwise the raw string is shown.
                                        response.estimates.last().deliveryDate?.let {
                                            binding.redirectEddSection.visibility = View.VISIBLE
                                            binding.redirectEddDisclaimer.visibility = View.VISIBLE
                                            binding.redirectEddDivider.visibility = View.VISIBLE
                                            binding.redirectEddStatus.type = FlightStatusView.FlightStatusType.REVISED
                                            binding.redirectEddDate.text =
                                                dateUtil.dateFromYearMonthDay(it)?.run {
                                                    dateUtil.formatDayCompleteMonth(this) + "*"
                                                } ?: it
                                        }
                                    }

                                    is RedirectResponse.RedirectRequestNotAvailable -> {
                                        // Hides the whole estimate block, including the disclaimer
                                        // and divider.
                                        binding.redirectEddSection.visibility = View.GONE
                                        binding.redirectEddDisclaimer.visibility = View.GONE
                                        binding.redirectEddDivider.visibility = View.GONE
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        }
                    }, getGenericErrorConsumer())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bigHead.titleView.setText(R.string.redirect_screen_title)
        // Opens the dialog no matter which tile is selected, unlike tile clicks, which open it
        // only when the selection changes.
        binding.addressGroup.addNewAddress.setOnClickListener {
            addAddressDialog?.let { dialog ->
                dialog.setData(addAddressViews.asList(), selectedCollectionPoint)
                dialog.show()
            }
        }

        // Shows the info text with its highlighted part in bold.
        binding.infoPanel.infopanelText.setResTextWithBold(
            R.string.redirect_info_text,
            R.string.redirect_info_text_highlighted
        )

        arguments?.let { bundleArgs ->
            val trackingItemID: String? = bundleArgs.getString("trackingNumber")
            // Every consignment emission refreshes the current address and the title.
            trackingItemID?.let { itemId ->
                // Load data for the consignment
                trackManager.observeConsignment(itemId)
                    .compose(defaultOptions(false))
                    .autoDisposable()
                    .subscribe { cons ->
                        binding.currentDeliveryAddress.text = cons.address?.getFormattedAddress()

                        // With a single item the default title from the layout stays. Example:
                        // size 3 puts "3" into the multiple-items title.
                        if (cons.size > 1) {
                            binding.redirectTitle.text =
                                getString(R.string.redirect_addresslist_title_multiple, cons.size.toString())
                        }

                        // Repeat emissions skip registration while an active observer already
                        // exists. The observer reads cons and selectedCollectionPoint at the
                        // moment a result arrives.
                        if (!viewModel.requestRedirectLiveData.hasActiveObservers()) {
                            observeNonNull(viewModel.requestRedirectLiveData) { it ->
                                when (it) {
                                    is RedirectResponse.RedirectRequestSuccess
                                    -> {
                                        // Only hosts that are a FragmentScreenDispatcher open the
                                        // success screen; the host is then treated as a
                                        // BaseActivity.
                                        if (activity is FragmentScreenDispatcher) {
                                            val baseActivity = activity as BaseActivity
                                            val cp = selectedCollectionPoint
                                            // one is true when there is more than one item, and it
                                            // selects the plural strings.
                                            val one = cons.size > 1
                                            val title = context?.getString(R.string.redirect_success_item_text)
                                            val titles =
                                                context?.getString(R.string.redirect_success_items_text)

                                            // Personal and temp addresses use the street-address
                                            // texts, and anything else uses the collection-point
                                            // texts. Example: 2 items sent to a locker gives
                                            // redirect_success_collectionpoint_text_multi filled
                                            // with the plural item text.
                                            val message = if (cp?.isPersonalAddress == true
                                                || cp?.isTempAddress == true) {
                                                // For an item with a redirect already requested, a
                                                // single street-address text is used, and only its
                                                // inserted item text changes with the count.
                                                if (cons.isRedirectRequested) {
                                                    context?.getString(R.string.redirect_success_streetaddress_requested_text,
                                                        if (one) titles else title)

                                                } else {
                                                    if (one) context?.getString(R.string.redirect_success_streetaddress_text_multi,
                                                        titles)
                                                    else context?.getString(R.string.redirect_success_streetaddress_text,
                                                        title)
                                                }
                                            } else {
                                                if (one) context?.getString(R.string.redirect_success_collectionpoint_text_multi,
                                                    titles)
                                                else context?.getString(R.string.redirect_success_collectionpoint_text,
                                                    title)
                                            }

                                            val redirectSuccessFragment = RedirectSuccessFragment()
                                            // The success screen reads the message from the
                                            // "content" key.
                                            redirectSuccessFragment.arguments = bundleOf(
                                                "content" to message)
                                            baseActivity.openFragment(redirectSuccessFragment)
                                        }
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                    }
            }
        }

        // Error events from the view model are reported with the fingerprint request type.
        observeErrorEvent(viewModel.errorEvent, APConstants.ZenroToAPIType.REQ_GET_FINGERPRINT)
    }

    /**
     * Order matters: a point that is both residential and a PO box gets the residential title, and
     * a temp address shows its full address only if none of the earlier checks match.
     */
    private fun describeCollectionPoint(cp: CollectionPoint): String {
        return when {
            cp.isResidentialAddress -> getString(R.string.redirect_residential_address)
            cp.isPostOfficeBoxPlus -> getString(R.string.pobox_plus_title)
            cp.isPostOfficeBox -> getString(R.string.pobox_title)
            cp.isTempAddress -> cp.multilineFullAddress
            else -> cp.name
        }
    }

    /**
     * Called by the dialog when it finishes; opens the add-address screen, which returns here
     * through the back stack.
     */
    override fun onComplete() {
        openRedirectAddAddress()
    }

    /**
     * Empty and error results from the dialog leave the screen unchanged.
     */
    override fun onEmpty() {}

    override fun onError() {}

    override fun showCollectionPoint(show: Boolean, cp: CollectionPoint) {
        // not required
    }

    override fun onCollectionPointSelected(cp: CollectionPoint) {
        // not required
    }

    override fun onCollectionPointRemoved(cp: CollectionPoint) {
        // not required
    }

    /**
     * Same navigation as the empty view's street-address button.
     */
    override fun onSearch() {
        navigationHelper.navigateTo(
            "PARCEL_COLLECT", true, true, null, activity?.javaClass?.name, sourceTrack, true
        )
    }

    override fun onAddressAdded() {
        // not required
    }

    /**
     * Navigates to the locker flow, using the same flags as onSearch.
     */
    override fun onRefresh() {
        navigationHelper.navigateTo(
            "PARCEL_LOCKER",
            true,
            true,
            null,
            activity?.javaClass?.name,
            sourceTrack,
            true
        )
    }

    override fun onCancel2() {
        // not required
    }

    override fun onBack() {
        // not required
    }
}
