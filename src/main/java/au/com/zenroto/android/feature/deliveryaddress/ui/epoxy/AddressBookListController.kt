/*
 * Builds the address book screen as an Epoxy list from a list of collection points and a loading
 * flag. setData splits the incoming points into four buckets by type, each deduplicated by id,
 * then hands off to Epoxy, which calls buildModels. buildModels reads only those buckets, not its
 * parameter. It emits an account header, then sections for PO boxes (only when there are any),
 * parcel lockers, post offices and personal addresses. addAddressBookItems turns one bucket into
 * item models with margins, corners and dividers set by position. setCallback must run before the
 * first setData, because every build hands the callback to the models.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy

import android.app.Activity
import android.content.Context
import android.view.View
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AccountHeaderModel_
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookHeaderModel_
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel_
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.CollectionPointEducationItemModel_
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.CollectionPointEpoxyWrapper
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.POBoxPlusItemModel_
import au.com.zenroto.android.feature.education.model.EducationType
import com.airbnb.epoxy.Typed2EpoxyController
import javax.inject.Inject

/**
 * Epoxy controller of the address book list.
 * It separates the collection points by address type.
 * @property activity Activity
 * @property appConfigManager ILocalAppConfigManager
 * @property analyticsCallback AnalyticsTrackCallback
 * @property navigationHelper INavigationHelper
 * @property credentialStore APCredentialStore
 * @property context Context
 * @property callback AddressBookCallback
 * @property  collectionPointList List<CollectionPoint>
 */
class AddressBookListController @Inject constructor() :
    Typed2EpoxyController<List<CollectionPoint>, Boolean>() {

    /**
     * Field-injected after the empty constructor runs, so none of these may be read before the
     * injector has filled them; a build before that fails on the lateinit access.
     */
    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var analyticsCallback: AnalyticsTrackCallback

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var context: Context

    /**
     * Holds the very list object last passed to setData with a non-null value, since the cast
     * there does not copy; deleteItem removes from it in place.
     */
    internal var collectionPointList: MutableList<CollectionPoint> = ArrayList()
    /**
     * These four buckets are recomputed by each non-null setData and are what buildModels renders;
     * a point for which all four type checks are false lands in none of them and is not shown.
     */
    private var parcelLockers: List<CollectionPoint> = ArrayList()
    private var postOffices: List<CollectionPoint> = ArrayList()
    private var deliveryAddresses: List<CollectionPoint> = ArrayList()
    private var postOfficeBoxes: List<CollectionPoint> = ArrayList()

    /**
     * Every build passes this to the account header and item models, so setCallback must be called
     * before the first setData or the lateinit read throws.
     */
    private lateinit var callback: AddressBookCallback

    private fun addAccountHeader() {
        // Default kept when the user is logged out, or logged in with a null or empty mpbName.
        var mpbSubtitle = context.getString(R.string.no_mpb_available)
        var title: String?
        var subtitle: String? = ""
        val mpbName: String?
        val displayNotificationPrefs: Boolean
        // One flag drives both loggedIn and displayNotificationPrefs on the header model.
        if (credentialStore.isLoggedIn()) {
            title = credentialStore.getDisplayName()
            subtitle = credentialStore.getUsername()
            mpbName = credentialStore.getMpbName()
            if (mpbName != null) {
                mpbSubtitle = if (mpbName.isEmpty()) context.getString(R.string.no_mpb_available) else mpbName
            }
            displayNotificationPrefs = true
        } else {
            // When logged out, the subtitle stays the empty string and mpbSubtitle keeps its
            // default.
            title = context.getString(R.string.address_book_login_title)
            displayNotificationPrefs = false
        }
        AccountHeaderModel_()
            .id("accountHeader")
            .loggedIn(displayNotificationPrefs)
            .title(title)
            .subtitle(subtitle)
            .mpbSubtitle(mpbSubtitle)
            .displayNotificationPrefs(displayNotificationPrefs)
            .addressBookCallback(callback)
            .context(context)
            .analyticsTrackCallback(analyticsCallback)
            .navigationHelper(navigationHelper)
            .activity(activity)
            .addTo(this)
    }

    /**
     * Adds one model per point in the given order; hasFooter means something follows the list, so
     * the last item keeps its bottom margin and divider and gets no rounded bottom corners.
     */
    private fun addAddressBookItems(
        collectionPoints: List<CollectionPoint>,
        hasFooter: Boolean,
        hasHeader: Boolean = false
    ) {
        // Example with three items and no footer: item 0 gets top margin 0, bottom m and top
        // corners; item 1 gets m and m; item 2 gets m and 0, bottom corners and no divider. A
        // single item without a footer gets 0 and 0, both corners and no divider.
        val size = collectionPoints.size
        for (index in 0 until size) {
            // Only the first item shows top corners, only the last item without a footer shows bottom corners
            var showTopCorners = true
            var showBottomCorners = false
            // The condition reduces to being the last index without a footer, so bottom corners
            // appear only in that case.
            if (index == collectionPoints.lastIndex && (index != collectionPoints.lastIndex || !hasFooter)) {
                showBottomCorners = true
            }
            if (index != 0) {
                showTopCorners = false
            }

            val collectionPoint = collectionPoints[index]
            // Residential points show a fixed resource label instead of their own name.
            val name =
                if (collectionPoint.isResidentialAddress()) context.getString(R.string.delivery_address_residential) else collectionPoint.name
            var customerAdd = collectionPoint.multilineFullAddress
            // Pickup points are prefixed with the customer's collection point line
            if (!collectionPoint.isPersonalAddress() && !collectionPoint.isPostOfficeBox()) {
                // The prefix line comes from CollectionPointHelper, chosen by whether the point is
                // a parcel locker and by the stored customer number.
                customerAdd = String.format(
                    "%s\n%s",
                    CollectionPointHelper.getCustomerCP(
                        collectionPoint.isParcelLocker(),
                        credentialStore.getCustNr()
                    ),
                    customerAdd
                )
            }

            // Same margin above and below every item
            var topMargin = context.resources.getDimensionPixelSize(R.dimen.list_item_margin)
            var bottomMargin = context.resources.getDimensionPixelSize(R.dimen.list_item_margin)

            // No top margin for the first item
            if (index == 0) {
                topMargin = 0
            }
            // No bottom margin for the last item unless there is a footer
            if (index == collectionPoints.size - 1 && !hasFooter) {
                bottomMargin = 0
            }

            // POBoxPlusAddress points use their own model, which also carries the suite address;
            // all other points share AddressBookItemModel_ with otherwise identical settings.
            if (collectionPoint is POBoxPlusAddress) {
                val suiteAddress = collectionPoint.multilineFullSuiteAddress
                // The id joins display name, type and id; Epoxy rejects duplicate ids within one
                // build, and the distinctBy calls in setData keep a bucket from repeating an id.
                POBoxPlusItemModel_()
                    .id(name + collectionPoint.type + collectionPoint.id)
                    .name(name)
                    .address(customerAdd)
                    .suiteAddress(suiteAddress)
                    .showDivider(if (hasFooter) true else index != collectionPoints.size - 1)
                    .topMargin(topMargin)
                    .bottomMargin(bottomMargin)
                    .itemCallback(callback)
                    .collectionPointWrapper(CollectionPointEpoxyWrapper(collectionPoint))
                    .noTopCorners(!showTopCorners)
                    .noBottomCorners(!showBottomCorners)
                    .addTo(this)

            } else {
                AddressBookItemModel_()
                    .id(name + collectionPoint.type + collectionPoint.id)
                    .name(name)
                    .address(customerAdd)
                    .showDivider(if (hasFooter) true else index != collectionPoints.size - 1)
                    .topMargin(topMargin)
                    .bottomMargin(bottomMargin)
                    .itemCallback(callback)
                    .collectionPointWrapper(CollectionPointEpoxyWrapper(collectionPoint))
                    .noTopCorners(!showTopCorners)
                    .noBottomCorners(!showBottomCorners)
                    .addTo(this)

            }
        }
    }

    /**
     * Removes the first element equal to the point from the stored list in place, then rebuilds
     * with loadingState false, which clears any header loading state.
     */
    fun deleteItem(collectionPoint: CollectionPoint) {
        collectionPointList.remove(collectionPoint)
        setData(collectionPointList, false)
    }

    /**
     * Scans the adapter's current models in order and returns the index of the first one whose
     * collection point name equals the given point's name, or -1 when none does; indices count
     * every model, headers and education items included, and two points sharing a name resolve to
     * the first.
     */
    fun getPosition(collectionPoint: CollectionPoint): Int {
        var index = -1
        for ((i, m) in adapter.copyOfModels.withIndex()) {

            val item = m as? AddressBookItemModel
            if (item?.collectionPoint?.name == collectionPoint.name) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Must be called before the first setData, since every build reads the callback.
     */
    fun setCallback(callback: AddressBookCallback) {
        this.callback = callback
    }

    /**
     * Ignores its collectionPoints parameter and renders from the buckets filled in setData;
     * loadingState only feeds each section header's loading state.
     */
    public override fun buildModels(collectionPoints: List<CollectionPoint>?, loadingState: Boolean) {
        addAccountHeader()
        // The PO box section is emitted only when PO boxes exist, and then never shows an empty
        // state; the other three sections always appear and show their empty state when their
        // bucket is empty.
        if (postOfficeBoxes.isNotEmpty()) {
            AddressBookHeaderModel_()
                .id("pOBoxHeader")
                .header(R.string.po_box_header)
                .details(R.string.po_box_detail)
                .icon(R.drawable.address_book_po_box_header)
                .iconColor(R.color.icon_colour_select)
                .clickListener(View.OnClickListener {
                    // This header's click only records the action, with the page resource passed
                    // as both arguments.
                    callback.trackAction(
                        R.string.pg_address_book,
                        R.string.pg_address_book
                    )
                })
                .hasFooter(false)
                .showEmptyState(false)
                .showLoadingState(loadingState)
                .addTo(this)
            addAddressBookItems(postOfficeBoxes, false, true)
        }
        AddressBookHeaderModel_()
            .id("parcelLockerHeader")
            .header(R.string.parcel_locker_header)
            .details(R.string.parcel_locker_detail)
            .icon(R.drawable.address_book_parcel_locker_header)
            .iconColor(R.color.icon_colour_unselect)
            .clickListener(View.OnClickListener {
                // Tapping the parcel locker header records the action and then asks the callback
                // to add an address.
                callback.trackAction(
                    R.string.pg_address_book,
                    R.string.guuaddressbook_btn_parcellocker
                )
                callback.onAddAddress()
            })
            .hasFooter(true)
            .showEmptyState(parcelLockers.isEmpty())
            .showLoadingState(loadingState)
            .addTo(this)
        // Locker and post office lists pass hasFooter true, and an education model is added right
        // after each of them.
        addAddressBookItems(parcelLockers, true)

        CollectionPointEducationItemModel_()
            .id("parcelLockerEducation")
            .title(context.getString(R.string.what_is_parcel_locker_education))
            .eduType(EducationType.PARCEL_LOCKER)
            .context(context)
            .activity(activity)
            .analyticsTrackCallback(analyticsCallback)
            .addTo(this)
        AddressBookHeaderModel_()
            .id("postOfficeHeader")
            .header(R.string.post_office_header)
            .details(R.string.post_office_details)
            .icon(R.drawable.address_book_post_office_header)
            .iconColor(R.color.colour_app_config_dark)
            .clickListener(View.OnClickListener {
                // Tapping the post office header records the action and then calls onEditAddress.
                callback.trackAction(
                    R.string.pg_address_book,
                    R.string.guuaddressbook_btn_postoffice
                )
                callback.onEditAddress()
            })
            .hasFooter(true)
            .showEmptyState(postOffices.isEmpty())
            .showLoadingState(loadingState)
            .addTo(this)
        addAddressBookItems(postOffices, true)

        CollectionPointEducationItemModel_()
            .id("parcelCollectEducation")
            .title(context.getString(R.string.what_is_parcel_collect_education))
            .eduType(EducationType.PARCEL_COLLECT)
            .context(context)
            .activity(activity)
            .analyticsTrackCallback(analyticsCallback)
            .addTo(this)

        AddressBookHeaderModel_()
            .id("personalAddressHeader")
            .header(R.string.personal_address_header)
            .details(R.string.personal_address_details)
            .icon(R.drawable.address_book_home_header)
            .iconColor(R.color.salmon)
            .clickListener(View.OnClickListener {
                // Tapping the personal address header records the action and then calls
                // onAddressBookEmpty.
                callback.trackAction(
                    R.string.pg_address_book,
                    R.string.guuaddressbook_btn_deliveryaddress
                )
                callback.onAddressBookEmpty()
            })
            .hasFooter(false)
            .showEmptyState(deliveryAddresses.isEmpty())
            .showLoadingState(loadingState)
            .addTo(this)

        // Move residential addresses to the front of the list
        val newAddressList = ArrayList<CollectionPoint>()
        // Each residential point is inserted at index 0, so residential points come first but in
        // reverse of their input order: input [A, R1, R2] becomes [R2, R1, A].
        for (collectionPoint in deliveryAddresses) {
            if (collectionPoint.isResidentialAddress()) {
                newAddressList.add(0, collectionPoint)
                continue
            }
            newAddressList.add(collectionPoint)
        }
        // The reordered list replaces the bucket, so it stays in place until the next non-null
        // setData.
        deliveryAddresses = newAddressList
        addAddressBookItems(newAddressList, false)
    }

    /**
     * Splits before calling super, because super.setData triggers buildModels, which reads the
     * buckets; with null data the buckets and stored list keep their previous values and the build
     * reuses them.
     */
    override fun setData(collectionPoints: List<CollectionPoint>?, loadingState: Boolean) {
        collectionPoints?.let {
            this.collectionPointList = it as MutableList<CollectionPoint>
            // distinctBy keeps the first point for each id and drops later ones in order; a point
            // that passes more than one type check goes into each matching bucket.
            parcelLockers = it.filter { point -> point.isParcelLocker() }
                .distinctBy { point -> point.id }
                .toList()
            postOffices = it.filter { point -> point.isPostOffice() }
                .distinctBy { point -> point.id }
                .toList()
            deliveryAddresses = it.filter { point -> point.isPersonalAddress() }
                .distinctBy { point -> point.id }
                .toList()
            postOfficeBoxes = it.filter { point -> point.isPostOfficeBox() }
                .distinctBy { point -> point.id }
                .toList()
        }
        super.setData(collectionPoints, loadingState)
    }
}
