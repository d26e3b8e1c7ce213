/*
 * Builds the Epoxy rows of an address book screen from a list of collection points. setData splits
 * the list into parcel lockers, post offices, personal addresses and post office boxes, each
 * de-duplicated by id, and stores them in fields before passing the data to the Epoxy base class,
 * which then calls buildModels. buildModels ignores its list argument and reads those fields
 * instead. It emits an account header, then a section per kind with a header row and item rows,
 * plus an education row for lockers and for post offices. The callback must be set and the
 * injected fields filled before the first build, because rows and header clicks report back
 * through that callback.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy

import android.app.Activity
import android.content.Context
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AccountHeaderModel_
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AddressBookHeaderModel_
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AddressBookItemModel
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AddressBookItemModel_
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.CollectionPointEducationItemModel_
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.CollectionPointEpoxyWrapper
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.POBoxPlusItemModel_
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.POBoxRewardsItemModel_
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxPlusAddress
import au.com.zenroto.android.feature.education.EducationType
import com.airbnb.epoxy.Typed2EpoxyController
import javax.inject.Inject

class AddressBookListController : Typed2EpoxyController<List<CollectionPoint>, Boolean>() {

    /**
     * Set through setCallback and declared lateinit, so a build that runs before setCallback
     * throws UninitializedPropertyAccessException when the account header reads it.
     */
    private lateinit var callback: AddressBookCallback

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var analyticsCallback: AnalyticsTrackCallback

    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Holds the very list last passed to setData, since the cast does not copy it, so deleteItem
     * removes from the caller's list object too.
     */
    internal var collectionPointList: MutableList<CollectionPoint> = mutableListOf()

    /**
     * Per-kind lists are derived in setData and read by buildModels; they keep their previous
     * contents when setData receives null.
     */
    private var parcelLockers: List<CollectionPoint> = listOf()
    private var postOffices: List<CollectionPoint> = listOf()
    private var deliveryAddresses: List<CollectionPoint> = listOf()
    private var postOfficeBoxes: List<CollectionPoint> = listOf()

    fun setCallback(callback: AddressBookCallback) {
        this.callback = callback
    }

    /**
     * Section order is fixed: account header, post office boxes, parcel lockers, post offices,
     * personal addresses. The collectionPoints argument is not read here, and loadingState only
     * drives each header's loading indicator.
     */
    public override fun buildModels(collectionPoints: List<CollectionPoint>?, loadingState: Boolean) {
        addAccountHeader()

        // The box section, header included, appears only when at least one box exists. The locker
        // and post office sections always appear and switch to an empty state instead.
        if (postOfficeBoxes.isNotEmpty()) {
            AddressBookHeaderModel_().id("pOBoxHeader")
                    .header(R.string.pobox)
                    .details(R.string.delivery_address_add)
                    .icon(R.drawable.ic_po_box)
                    .iconColor(R.color.AP_Color_Orange)
                    .clickListener(onAddressRowClick())
                    .hasFooter(false)
                    .showEmptyState(false)
                    .showLoadingState(loadingState)
                    .addTo(this)

            // The rewards row sits between the box header and the boxes only while the pob_rewards
            // flag is on.
            if (appConfigManager.isFeatureEnabled("pob_rewards")) {
                POBoxRewardsItemModel_().id("pOBoxRewards")
                        .addressBookCallback(callback)
                        .analyticsTrackCallback(analyticsCallback)
                        .addTo(this)
            }

            // hasHeader is true, so the first box keeps its top margin below the header rows.
            // hasFooter is false, so the last box loses its bottom margin and divider.
            addAddressBookItems(postOfficeBoxes, false, true)
        }

        AddressBookHeaderModel_().id("parcelLockerHeader")
                .header(R.string.parcel_locker_addresses)
                .details(R.string.delivery_address_add_parcel_locker)
                .icon(R.drawable.ic_add_parcel_locker)
                .iconColor(R.color.AP_Color_Blue)
                .clickListener(onParcelLockerAddClick())
                .hasFooter(true)
                .showEmptyState(parcelLockers.isEmpty())
                .showLoadingState(loadingState)
                .addTo(this)

        addAddressBookItems(parcelLockers, true)

        // Education rows follow the locker and post office sections even when those sections are
        // empty.
        CollectionPointEducationItemModel_().id("parcelLockerEducation")
                .title(context.getString(R.string.parcel_locker_education_title))
                .eduType(EducationType.PARCEL_LOCKER)
                .context(context)
                .activity(activity)
                .analyticsTrackCallback(analyticsCallback)
                .addTo(this)

        AddressBookHeaderModel_().id("postOfficeHeader")
                .header(R.string.parcel_collect_addresses)
                .details(R.string.delivery_address_add_post_office)
                .icon(R.drawable.ic_add_parcel_collect)
                .iconColor(R.color.AP_Color_Red)
                .clickListener(onPostOfficeAddClick())
                .hasFooter(true)
                .showEmptyState(postOffices.isEmpty())
                .showLoadingState(loadingState)
                .addTo(this)

        addAddressBookItems(postOffices, true)

        CollectionPointEducationItemModel_().id("parcelCollectEducation")
                .title(context.getString(R.string.parcel_collect_education_title))
                .eduType(EducationType.PARCEL_COLLECT)
                .context(context)
                .activity(activity)
                .analyticsTrackCallback(analyticsCallback)
                .addTo(this)

        AddressBookHeaderModel_().id("personalAddressHeader")
                .header(R.string.delivery_address_personal_addresses)
                .details(R.string.delivery_address_add_delivery_address)
                .icon(R.drawable.ic_add_home)
                .iconColor(R.color.AP_Color_textColorSecondaryLabel)
                .clickListener(onPersonalAddressAddClick())
                .hasFooter(false)
                .showEmptyState(deliveryAddresses.isEmpty())
                .showLoadingState(loadingState)
                .addTo(this)

        // Residential addresses are moved to the top of the personal addresses
        val resortedDeliveryAddresses = mutableListOf<CollectionPoint>()
        // Each residential entry is inserted at index 0, so residential entries lead and end up
        // reversed, while the others keep their order: [A, R1, B, R2] becomes [R2, R1, A, B].
        for (point in deliveryAddresses) {
            if (point.isResidentialAddress) {
                resortedDeliveryAddresses.add(0, point)
            } else {
                resortedDeliveryAddresses.add(point)
            }
        }
        // The reordered list is stored back, so a later build without a new setData starts from
        // this order.
        deliveryAddresses = resortedDeliveryAddresses
        addAddressBookItems(deliveryAddresses, false)
    }

    private fun addAccountHeader() {
        var mpbSub = context.getString(R.string.mypost_business_subtitle)
        val title: String
        val subtitle: String?
        val loggedIn: Boolean

        if (credentialStore.isLoggedIn) {
            loggedIn = true
            title = credentialStore.displayName
            subtitle = credentialStore.username

            // The business subtitle falls back to the string resource unless a non-empty token
            // type is stored, in which case the token type text is shown.
            val tt = credentialStore.tokenType
            mpbSub = if (tt != null) {
                if (tt.isEmpty()) {
                    context.getString(R.string.mypost_business_subtitle)
                } else {
                    tt
                }
            } else {
                context.getString(R.string.mypost_business_subtitle)
            }
        } else {
            // When logged out, the header shows the login prompt with an empty subtitle and hides
            // notification preferences, since that flag follows loggedIn.
            loggedIn = false
            title = context.getString(R.string.csso_login)
            subtitle = ""
        }

        AccountHeaderModel_()
                .id("accountHeader")
                .loggedIn(loggedIn)
                .title(title)
                .subtitle(subtitle)
                .mpbSubtitle(mpbSub)
                .displayNotificationPrefs(loggedIn)
                .addressBookCallback(callback)
                .context(context)
                .analyticsTrackCallback(analyticsCallback)
                .navigationHelper(navigationHelper)
                .activity(activity)
                .addTo(this)
    }

    /**
     * The first row loses its top margin unless hasHeader is set, and the last row loses its
     * bottom margin and divider unless hasFooter is set. For three rows with both flags false, row
     * 0 gets a top margin of 0, row 2 gets a bottom margin of 0 and no divider, and row 1 keeps
     * both margins and its divider.
     */
    private fun addAddressBookItems(collectionPoints: List<CollectionPoint>, hasFooter: Boolean, hasHeader: Boolean = false) {
        for (index in collectionPoints.indices) {
            val collectionPoint = collectionPoints[index]

            // Every residential address gets the same fixed label, so their ids differ only by
            // type and id.
            val name: String = if (collectionPoint.isResidentialAddress) {
                context.getString(R.string.residential_address)
            } else {
                collectionPoint.name
            }
            var fullAddress = collectionPoint.multilineFullAddress

            // Rows that are neither personal addresses nor boxes get an extra first line from
            // CollectionPointHelper.getCustomerCP, built from the locker flag and the stored
            // access token, joined to the address with a newline.
            if (!collectionPoint.isPersonalAddress && !collectionPoint.isPostOfficeBox) {
                fullAddress = java.lang.String.format(
                        "%s\n%s",
                        CollectionPointHelper.getCustomerCP(collectionPoint.isParcelLocker, credentialStore.accessToken),
                        fullAddress
                )
            }

            var topMargin = context.resources.getDimensionPixelSize(R.dimen.margin_card_list)
            var bottomMargin = context.resources.getDimensionPixelSize(R.dimen.margin_card_list)

            if (index == 0 && !hasHeader) {
                topMargin = 0
            }

            if (index == collectionPoints.size - 1 && !hasFooter) {
                bottomMargin = 0
            }

            // POBoxPlusAddress rows also carry the suite address; otherwise both branches set the
            // same properties.
            if (collectionPoint is POBoxPlusAddress) {
                // The id combines label, type and id, and Epoxy uses it to match rows between
                // builds.
                POBoxPlusItemModel_().id("$name${collectionPoint.type}${collectionPoint.id}")
                        .name(name)
                        .address(fullAddress)
                        .suiteAddress(collectionPoint.multilineFullSuiteAddress)
                        .showDivider(!(!hasFooter && index == collectionPoints.size - 1))
                        .topMargin(topMargin)
                        .bottomMargin(bottomMargin)
                        .itemCallback(callback)
                        .collectionPointWrapper(CollectionPointEpoxyWrapper(collectionPoint))
                        .addTo(this)
            } else {
                AddressBookItemModel_().id("$name${collectionPoint.type}${collectionPoint.id}")
                        .name(name)
                        .address(fullAddress)
                        .showDivider(!(!hasFooter && index == collectionPoints.size - 1))
                        .topMargin(topMargin)
                        .bottomMargin(bottomMargin)
                        .itemCallback(callback)
                        .collectionPointWrapper(CollectionPointEpoxyWrapper(collectionPoint))
                        .addTo(this)
            }
        }
    }

    /**
     * The per-kind lists must be filled before super.setData, because the base class then triggers
     * buildModels, which reads them. filter keeps input order and distinctBy keeps the first entry
     * per id, and an entry matching several kind flags lands in each matching list. A null list
     * leaves every field unchanged but still rebuilds, so only loadingState changes.
     */
    override fun setData(collectionPoints: List<CollectionPoint>?, loadingState: Boolean) {
        if (collectionPoints != null) {
            @Suppress("UNCHECKED_CAST")
            collectionPointList = collectionPoints as MutableList<CollectionPoint>

            parcelLockers = collectionPoints.filter { it.isParcelLocker }
                    .distinctBy { it.id }
                    .toList()

            postOffices = collectionPoints.filter { it.isPostOffice }
                    .distinctBy { it.id }
                    .toList()

            deliveryAddresses = collectionPoints.filter { it.isPersonalAddress }
                    .distinctBy { it.id }
                    .toList()

            postOfficeBoxes = collectionPoints.filter { it.isPostOfficeBox }
                    .distinctBy { it.id }
                    .toList()
        }

        super.setData(collectionPoints, loadingState)
    }

    /**
     * Removes by equality from the stored list and rebuilds with loading off. Before any setData,
     * it works on the initial empty list.
     */
    fun deleteItem(collectionPoint: CollectionPoint) {
        collectionPointList.remove(collectionPoint)
        setData(collectionPointList, false)
    }

    /**
     * Scans the adapter's current models and returns the index of the first AddressBookItemModel
     * whose collection point has the same name, or -1 if none does. Models of other types give
     * null through the as? cast. Matching is by name alone, so two rows with the same name resolve
     * to the first.
     */
    fun getPosition(collectionPoint: CollectionPoint): Int {
        adapter.copyOfModels.forEachIndexed { index, epoxyModel ->
            val name = (epoxyModel as? AddressBookItemModel)?.collectionPoint?.name
            if (name == collectionPoint.name) {
                return index
            }
        }
        return -1
    }

    /**
     * Each add-header listener first logs an analytics row action, then calls a different callback
     * method: onComplete for personal addresses, onRefresh for parcel lockers and onSearch for
     * post offices.
     */
    private fun onPersonalAddressAddClick(): View.OnClickListener {
        return View.OnClickListener {
            callback.trackAction(R.string.analytics_row, R.string.analytics_personal_address_add)
            callback.onComplete()
        }
    }

    private fun onParcelLockerAddClick(): View.OnClickListener {
        return View.OnClickListener {
            callback.trackAction(R.string.analytics_row, R.string.analytics_parcel_locker_add)
            callback.onRefresh()
        }
    }

    private fun onPostOfficeAddClick(): View.OnClickListener {
        return View.OnClickListener {
            callback.trackAction(R.string.analytics_row, R.string.analytics_post_office_add)
            callback.onSearch()
        }
    }

    /**
     * The box header's listener only logs the action and calls no other callback method.
     */
    private fun onAddressRowClick(): View.OnClickListener {
        return View.OnClickListener {
            callback.trackAction(R.string.analytics_row, R.string.analytics_row)
        }
    }
}
