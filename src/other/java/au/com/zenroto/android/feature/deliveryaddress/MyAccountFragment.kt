/*
 * Shows the account screen's address book: it loads collection points from AddressBookManager into
 * an Epoxy list controller, then routes taps, swipes and menu actions to detail screens, add flows
 * and logout. Adding a post office, parcel locker or personal address goes through runIfLoggedIn.
 * That either runs the action at once or shows a login/sign-up proposition, and the proposition's
 * request code comes back through onActivityResult to resume the matching flow. A swiped card is
 * hidden, its point is added to the manager's excludedCollectionPoints and an undo snackbar
 * appears; when the snackbar is dismissed, the point is either sent for deletion or restored by a
 * reload. PO box entries fetch renewal and lease details together before their detail screen
 * opens. Call order matters: onAttach creates propositionView and addAddressDialog, onCreate wires
 * the controller, onViewCreated attaches it to the list, and onStart reloads the book and
 * refreshes the menu.
 */
package au.com.zenroto.android.feature.deliveryaddress

import actions.AddressBookSaveAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.ActionObserver
import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.flow.FlowClickListener
import au.com.zenroto.android.feature.base.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.collectionpoint.helper.MDRegChecker
import au.com.zenroto.android.feature.deliveryaddress.databinding.ActivityMyAccountBinding
import au.com.zenroto.android.feature.deliveryaddress.dialog.AddAddressDialog
import au.com.zenroto.android.feature.deliveryaddress.epoxy.AddressBookListController
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.locations.model.locations.LocationPointTypeMap
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.pobox.PoBoxDetailActivity__IntentBuilder
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxLease
import au.com.zenroto.android.feature.pobox.service.POBoxManager
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.SingleSubject
import kotlin.jvm.internal.Ref
import listeners.CameraMoveListener
import myaccount.LearnMoreClickListener
import myaccount.LogoutCallable
import suppliers.PoBoxLeaseSupplier
import toothpick.Scope
import toothpick.Toothpick
import unnamed.BindingLifecycles
import javax.inject.Inject

/**
 * Serves as the callback for the list controller, the swipe-refresh layout, the proposition dialog
 * and collection point events; getScope also binds CollectionPointListener to this same instance.
 */
class MyAccountFragment :
	KBaseFragment(), AddressBookCallback, SwipeRefreshLayout.OnRefreshListener,
	PropositionView.OnUserActionListener, CollectionPointListener {

	var binding: ActivityMyAccountBinding by BindingLifecycles.bindingLifecycle(this)

	@Inject
	lateinit var addressBookManager: AddressBookManager

	@Inject
	lateinit var locationSearchManager: LocationSearchManager

	@Inject
	lateinit var mdRegChecker: MDRegChecker

	@Inject
	lateinit var myPostBusinessManager: MyPostBusinessManager

	private lateinit var propositionView: PropositionView

	private lateinit var addAddressDialog: AddAddressDialog

	@Inject
	lateinit var poBoxManager: POBoxManager
	private val addressBookListController = AddressBookListController()
	/**
	 * Set by onAddSuccess; once it is non-null, updateAddressBookView compares the loaded list
	 * size against the controller's list after each load.
	 */
	private var addedCollectionPoint: CollectionPoint? = null
	/**
	 * Set true when the removed snackbar is shown; the snackbar's onDismissed reads it to choose
	 * between deleting the point and restoring it.
	 */
	private var  undoPending = false
	/**
	 * Stays null when the host context does not implement LeprechaunViewProvider, and then the
	 * success messages from onActivityResult are skipped.
	 */
	private var leprechaunViewProvider: LeprechaunViewProvider? = null

	@Inject
	lateinit var sessionManager: ISessionManager

	@Inject
	lateinit var webBrowserLauncher: WebBrowserLauncher

	/**
	 * Holds at most one map of page-tracking data; the subscription in onViewCreated forwards it
	 * to trackPageWithData and ignores errors.
	 */
	private val analyticsEvents = SingleSubject.create<Map<String, String>>()

	/**
	 * Scoped to the host activity; onButtonClick posts sign-up actions to it, and onViewCreated
	 * observes its actions once.
	 */
	private val viewModel: MyAccountActivityViewModel by activityViewModels()

	val addressList: RecyclerView
		get() = binding.addressList

	val swipeRefresh: SwipeRefreshLayout
		get() = binding.swipeRefresh

	/**
	 * Pushes the book's collection points to the controller, or null when the load failed. If a
	 * point was just added and the controller now holds a different count than the book (say 4
	 * loaded against 3 shown), LogoutCallable with code 3 is posted to a Handler rather than run
	 * inline.
	 */
	private fun updateAddressBookView(book: ConsumerAddressBook?) {
		val cps = book?.collectionPoints
		addressBookListController.setData(cps, false)
		if(addedCollectionPoint != null && cps != null) {
			if(cps.size != addressBookListController.collectionPointList.size) {
				Handler().post(LogoutCallable(this, 3))
			}
		}
	}

	override fun onAddSuccess(collectionPoint: CollectionPoint) {
		addedCollectionPoint = collectionPoint
	}

	/**
	 * Turns pull-to-refresh off; it stays off until onSwipeEnded enables it again.
	 */
	override fun onAddressAdded() {
		swipeRefresh.isEnabled = false
	}

	override val analyticsTrackRes: Int = R.string.analytics_mypost_account

	/**
	 * Request 1003 selects the parcel locker proposition when the user is logged out;
	 * onActivityResult maps the same code to the parcel locker chooser.
	 */
	override fun onAddParcelLocker() {
		runIfLoggedIn(
			action = LogoutCallable(this, 2),
			request = 1003
		)
	}

	override fun trackState() {}

	/**
	 * Post offices and parcel lockers get Copy and Remove, while residential addresses and PO
	 * boxes get only Copy, so a PO box yields a single item. LearnMoreClickListener receives the
	 * point and the selected flag. Nothing is shown while context is null.
	 */
	override fun showCollectionPoint(selected: Boolean, collectionPoint: CollectionPoint) {
		val items: Array<CharSequence> = if (!collectionPoint.isResidentialAddress && !collectionPoint.isPostOfficeBox) {
			arrayOf(getString(R.string.copy), getString(R.string.remove))
		} else {
			arrayOf(getString(R.string.copy))
		}
		context?.let {
			CustomDialogBuilder(it).apply {
				builder.setItems(items, LearnMoreClickListener(this@MyAccountFragment, collectionPoint, selected))
				show()
			}
		}
	}

	/**
	 * Sends the delete for a point that is already hidden from the list. The Throwable consumer
	 * handles failure: it tracks a type-specific alert, takes the point out of
	 * excludedCollectionPoints, and reloads with the top progress bar so the point reappears. It
	 * then shows the generic error dialog typed for the delete request.
	 */
	fun deleteCollectionPoint(collectionPoint: CollectionPoint) {
		val observable =
			addressBookManager.deleteAddress(collectionPoint).compose(topProgressBar())

		autoDisposable(observable).c(Consumer<Throwable> { response ->

			when {
				// Only the first matching type is tracked; a point that matches none of the three
				// records nothing.
				collectionPoint.isParcelLocker -> {
					trackState(R.string.analytics_alert, R.string.analytics_parcel_locker_delete_fail)
				}
				collectionPoint.isPostOffice -> {
					trackState(R.string.analytics_alert,
						R.string.analytics_post_office_delete_fail
					)
				}
				collectionPoint.isPersonalAddress -> {
					trackState(R.string.analytics_alert, R.string.analytics_personal_address_delete_fail)
				}
			}

			addressBookManager.excludedCollectionPoints.remove(collectionPoint)
			loadAddressBook(loadingIndicator = false)
			genericErrorConsumer.apply {
				type = APConstants.ZenroToAPIType.REQ_DELETE_COLLECTION_ADDR
				isShowDialog = true
			}.accept(response)
		}, CameraMoveListener(1, this, collectionPoint))
	}

	/**
	 * Runs the action immediately for a logged-in user. Otherwise it shows the proposition for
	 * request 1002 (post office), 1003 (parcel locker) or 1004 (personal address). The code
	 * travels with the dialog so that onButtonClick can pass it to login and onActivityResult can
	 * resume the same flow. Any other code does nothing when the user is logged out.
	 */
	fun runIfLoggedIn(action: LogoutCallable, request: Int) {
		if (credentialStore.isLoggedIn()) {
			action.run()
		} else {
			when (request) {
				1002 ->
				{
					propositionView.showDialog(
							request,
							R.string.value_prop_post_office_title,
							R.string.value_prop_post_office_content,
							PropositionView.ButtonRes.LOG_IN_SIGN_UP,
							R.string.analytics_value_prop_post_office,
							null
						 )
				}
				1003 ->
				{
					propositionView.showDialog(
							request,
							R.string.value_prop_parcel_locker_title,
							R.string.value_prop_parcel_locker_content,
							PropositionView.ButtonRes.LOG_IN_SIGN_UP,
							R.string.analytics_value_prop_parcel_locker,
							null
						 )
				}
				1004 ->
				{
					propositionView.showDialog(
							request,
							R.string.value_prop_personal_address_title,
							R.string.value_prop_personal_address_content,
							PropositionView.ButtonRes.LOG_IN_SIGN_UP,
							R.string.analytics_value_prop_addresses,
							null
						 )
				}
			}
		}
	}

	/**
	 * Only RESULT_OK is processed. Codes 1001 to 1004 each trigger their own follow-up and return;
	 * RC_VIEW_COLLECTION_POINT_DETAILS, 1005 and 1006 go on to read the returned data, and every
	 * other code is ignored.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		when (requestCode) {
			1001 -> {
				loadAddressBook(true)
				return
			}
			1002 -> {
				launchCollectionPointChooser(false)
				return
			}
			1003 -> {
				launchCollectionPointChooser(true)
				return
			}
			1004 -> {
				openPersonalAddressActivity()
				return
			}
			// These codes leave the when and continue to the data handling below.
			RC_VIEW_COLLECTION_POINT_DETAILS, 1005, 1006 -> {
			}
			else -> return
		}
		// Extras are checked in priority order: a returned PO box opens its detail screen, then
		// the deleting flag, then refreshList, and only after those a confirmation message. For
		// example, a non-PO-box point with deleting=true is deleted even if refreshList is also
		// set.
		if (data != null) {
			val deletedCollectionPoint =
				data.getParcelableExtra<CollectionPoint>("data")
			if (deletedCollectionPoint != null && deletedCollectionPoint.isPostOfficeBox) {
				launchViewPoBox(deletedCollectionPoint as POBoxAddress)
			} else if (data.getBooleanExtra("deleting", false)) {
				deletedCollectionPoint?.let {
					deleteCollectionPoint(deletedCollectionPoint)
				}
			} else if (data.getBooleanExtra("refreshList", false)) {
				loadAddressBook(true)
			} else {
				val isEditMode = data.getBooleanExtra("editMode", false)

				deletedCollectionPoint?.let {
					// The success message appears only when the host is MyAccountActivity and only
					// for personal addresses. A residential address uses the edited or the added
					// text depending on editMode; other personal addresses are named in the
					// message.
					if (activity is MyAccountActivity) {
						if (it.isPersonalAddress) {
							trackState(
								R.string.analytics_alert,
								R.string.analytics_personal_address_setup_complete
							)
							val message = when {
								it.isResidentialAddress -> {
									if (isEditMode) {
										getString(
											R.string.personal_address_edited_confirmation,
											getString(R.string.residential)
										)
									} else {
										getString(
											R.string.location_collection_point_added_confirmation,
											getString(R.string.residential)
										)
									}
								}
								else -> {
									getString(
										R.string.location_collection_point_added_confirmation,
										it.name
									)
								}
							}
							leprechaunViewProvider?.showSuccessLeprechaun(message)
						}
					}
				}
			}
		}
	}

	/**
	 * Started for a result under RC_VIEW_COLLECTION_POINT_DETAILS, so whatever it returns goes
	 * through the data handling in onActivityResult.
	 */
	fun openPersonalAddressActivity() {
		val state = HensonNavigator.gotoPersonalAddressActivity(this.context)
		state.bundler.put("refreshList", true)
		state.setSourceTrack(getString(analyticsTrackRes))
		startActivityForResult(state.build(), RC_VIEW_COLLECTION_POINT_DETAILS)
		activity?.overridePendingTransition(R.anim.from_left, R.anim.from_right)
	}

	/**
	 * Maps the flag to the PARCEL_LOCKER or PARCEL_COLLECT type and opens the add screen only when
	 * mdRegChecker's callback runs. The screen is started without a result and is skipped if the
	 * fragment has no activity by then.
	 */
	fun launchCollectionPointChooser(isParcelLocker: Boolean) {
		val collectionPointType = if (isParcelLocker) "PARCEL_LOCKER" else "PARCEL_COLLECT"
		mdRegChecker.checkMDRegStatus {
			val hostActivity: Context? = activity
			if (hostActivity != null) {
				val state = HensonNavigator.gotoAddCollectionPointActivity(context)
					.collectionPointType(collectionPointType)
				state.bundler.put("showCancelOption", false)
				state.bundler.put("showUpButton", true)
				// Both listener-class extras name this fragment class.
				state.bundler.put("leprechauneProviderClass", MyAccountFragment::class.java.name)
				state.bundler.put("onCollectionPointUpdatedListenerClass", MyAccountFragment::class.java.name)
				state.setSourceTrack(AnalyticsUtil.buildSourceTrack(activity, *integratedTrackRes))
				hostActivity.startActivity(state.build())
			}
			activity?.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
		}
	}

	override fun onCancel() {}

	/**
	 * The controller is injected in this fragment's scope and reports back through this fragment
	 * as its callback; logged-in users get setData(null, true) before any load has run.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		addressBookListController.apply {
			Toothpick.inject(this, this@MyAccountFragment.scope)
			callback = this@MyAccountFragment
		}
		if (credentialStore.isLoggedIn()) {
			addressBookListController.setData(null, true)
		}
	}

	override fun getScope(): Scope {
		val scope = Toothpick.openScopes("rootscope", appScope, MyAccountFragment::class.java.name)
		val module = MyAccountScopeModule().apply {
			bind(CollectionPointListener::class.java).toInstance(this@MyAccountFragment)
		}
		scope.installModules(module)
		return super.getScope()
	}

	/**
	 * Clearing the menu first means a logged-out user never keeps a logout item; onStart
	 * invalidates the menu so this runs again.
	 */
	override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater)
		menu.clear()
		if (credentialStore.isLoggedIn()) {
			menuInflater.inflate(R.menu.logout_menu, menu)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = ActivityMyAccountBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Handles only the logout item and returns true for it. A user with a non-empty display name
	 * is asked to confirm, and both yes and no are tracked; with no display name the logout runs
	 * at once.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.menu_logout) {
			trackAction(
				R.string.analytics_button,
				R.string.analytics_account_details_log_out
			)
			val addressName = credentialStore.displayName
			if (addressName?.isNotEmpty() == true) {
				trackState(R.string.analytics_alert, R.string.analytics_account_details_log_out)
				context?.let {
					CustomDialogBuilder(it).apply {
						setTitleRes(R.string.logout_confirmation)
						setMessageRes(R.string.are_you_sure_logout)
						positiveButtonRes(R.string.logout_dialog_logout) {
							trackAction(R.string.analytics_alert,
														   R.string.analytics_account_details_log_out,
														   R.string.analytics_button,
														   R.string.analytics_yes
														 )
							logout()
						}
						setNegativeButtonRes(R.string.logout_dialog_cancel) {
							trackAction(R.string.analytics_alert,
														   R.string.analytics_account_details_log_out,
														   R.string.analytics_button,
														   R.string.analytics_no
														 )
						}
						show()
					}
				}
			} else {
				logout()
			}
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	/**
	 * Logout failures go to the generic error consumer; AddressBookSaveAction with code 3 is
	 * passed as the other handler.
	 */
	fun logout() {
		autoDisposable(sessionManager.logout(activity).compose(defaultOptions())
													 ).c(genericErrorConsumer, AddressBookSaveAction(this, 3))
	}

	/**
	 * Reloads on every start using the top progress bar, not the default loading indicator.
	 */
	override fun onStart() {
		super.onStart()
		loadAddressBook(false)
		activity?.invalidateOptionsMenu()
	}

	/**
	 * Depends on onAttach having created addAddressDialog; dismisses it when the fragment stops.
	 */
	override fun onStop() {
		super.onStop()
		addAddressDialog.dialog.dismiss()
	}

	/**
	 * Sets up the list with a vertical layout, nested scrolling off, the controller's adapter and
	 * an item touch helper for swipes. Analytics errors are swallowed, and the view model's
	 * actions are observed once.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		addressList.layoutManager = layoutManager
		addressList.isNestedScrollingEnabled = false
		addressList.adapter = addressBookListController.adapter
		val c = AddressBookListTouchSimpleCallback(16)
		val touchHelper = ItemTouchHelper(c)
		touchHelper.attachToRecyclerView(addressList)

		swipeRefresh.isEnabled = true
		swipeRefresh.setOnRefreshListener(this)
		swipeRefresh.setColorSchemeResources(R.color.AP_Color_Primary)

		autoDisposable(analyticsEvents)
			.subscribe(
				{ analyticsManager.trackPageWithData(sourceTrack, it, *integratedTrackRes) },
				{ })

		viewModel.getActions().observeOnce(this, ActionObserver(this, 1))
	}

	/**
	 * Opens the rewards page in an authenticated in-app web view with a cancel menu, but only
	 * while a context exists.
	 */
	override fun onEmpty() {
		context?.let {
			webBrowserLauncher.WebBrowserConfig().apply {
				endpointName = "POB rewards"
				track = R.string.post_office
				title = getString(R.string.pob_rewards_webview)
				useCancelMenu = true
				isAuthenticated = true
				launch(it)
			}
		}
	}

	/**
	 * Fetches organisation info and reads only the first organisation. If its services include
	 * PSR, it opens the landing screen with that organisation's name, apbcn and id and its first
	 * contact's id; otherwise it opens the business site in an external browser. A failed fetch
	 * goes to the generic error consumer.
	 */
	override fun onError() {
		autoDisposable(
			myPostBusinessManager
				.getOrganisationInfo()
				.compose(defaultOptions())
		).subscribe(
			{
				if (it.data.organisations.first().services.contains("PSR")) {
					val state = HensonNavigator.gotoMPBLandingActivity(context)
					state.bundler.put("title", it.data.organisations.first().name)
					state.bundler.put("bid", it.data.organisations.first().apbcn)
					state.bundler.put("sid", it.data.organisations.first().id)
					state.bundler.put(
						"contactId",
						it.data.organisations
							.first().contacts.first().id
					)
					state.setSourceTrack(getString(analyticsTrackRes))
					startActivity(state.build())
					activity?.overridePendingTransition(R.anim.from_left, R.anim.from_right)
				} else {
					context?.let { context ->
						webBrowserLauncher.WebBrowserConfig().apply {
							endpointName = "Mypost business"
							external = true
							launch(context)
						}
					}
				}
			}, { genericErrorConsumer.accept(it) }
		)
	}

	override fun onSwipeEnded() {
		swipeRefresh.isEnabled = true
	}

	/**
	 * LOG_IN passes the request code on to the login flow. SIGN_UP posts a SignUp action carrying
	 * the code, with an address-search URL ending in postOffice for 1002 or parcelLocker for 1003;
	 * other codes get a null URL. Any other button does nothing.
	 */
	override fun onButtonClick(buttonRes: android.util.Pair<Int, Int>, requestCode: Int, data: Any?) {
		when (buttonRes) {
			PropositionView.ButtonRes.LOG_IN -> {
				navigationHelper.gotoLogin(getString(analyticsTrackRes), false, null, requestCode, null)
			}
			PropositionView.ButtonRes.SIGN_UP -> {
				viewModel.getActions().setValue(
					ScreenActions.SignUp(
						requestCode,
						when (requestCode) {
							1002 -> "https://{host}/account/addressbook-classic/addressSearch/"
								.replace("{host}", "courier.example") + "postOffice"
							1003 -> "https://{host}/account/addressbook-classic/addressSearch/"
								.replace("{host}", "courier.example") + "parcelLocker"
							else -> null
						}
					)
				)
			}
		}
	}

	/**
	 * Adds a personal address through request 1004.
	 */
	override fun onComplete() {
		runIfLoggedIn(LogoutCallable(this, 1), 1004)
	}

	override fun onBack() {
		trackAction(R.string.analytics_button, R.string.analytics_add)
		addAddressDialog.dialog.show()
	}

	/**
	 * Stops the pull-to-refresh spinner at once and reloads with the top progress bar instead.
	 */
	override fun onRefresh() {
		swipeRefresh.isRefreshing = false
		loadAddressBook(false)
	}

	/**
	 * Adds a post office through request 1002.
	 */
	override fun onSearch() {
		runIfLoggedIn(LogoutCallable(this, 0), 1002)
	}

	/**
	 * Tracks the swipe by point type, hides the card and marks the point excluded before offering
	 * undo; the point stays excluded until the snackbar resolves or a delete fails.
	 */
	override fun onCollectionPointRemoved(collectionPoint: CollectionPoint) {
		when {
			collectionPoint.isParcelLocker -> {
				trackAction(R.string.analytics_swipe, R.string.analytics_delivery_addresses_delete_parcel_locker)
			}
			collectionPoint.isPostOffice -> {
				trackAction(R.string.analytics_swipe,
					R.string.analytics_delivery_addresses_delete_post_office
				)
			}
			collectionPoint.isPersonalAddress -> {
				trackAction(R.string.analytics_swipe, R.string.analytics_delivery_addresses_delete_addresses)
			}
		}
		addressBookListController.deleteItem(collectionPoint)
		addressBookManager.excludedCollectionPoints.add(collectionPoint)
		showRemovedSnackbar(collectionPoint)
	}

	/**
	 * Personal addresses open read-only for a result and PO boxes go through launchViewPoBox.
	 * Every other point opens location details, tracked as a parcel locker or otherwise as a post
	 * office.
	 */
	override fun onCollectionPointSelected(collectionPoint: CollectionPoint) {
		when {
			collectionPoint.isPersonalAddress ->
			{
				trackAction(
					R.string.analytics_row,
					R.string.analytics_delivery_addresses_addresses_details
						   )
				val state = HensonNavigator.gotoPersonalAddressActivity(this.context)
				state.bundler.put("selectedCP", collectionPoint as DeliveryAddress)
				state.bundler.put("readOnly", true)
				state.setSourceTrack(getString(analyticsTrackRes))
				startActivityForResult(state.build(), RC_VIEW_COLLECTION_POINT_DETAILS)
				activity?.overridePendingTransition(R.anim.from_left, R.anim.from_right)
			}
			collectionPoint.isPostOfficeBox ->
			{
			launchViewPoBox(collectionPoint as POBoxAddress)
			}
			else -> {
				trackAction(
					R.string.analytics_row,
					when {
						collectionPoint.isParcelLocker -> R.string.analytics_delivery_addresses_parcel_locker_details
						else -> R.string.analytics_delivery_addresses_post_office_details
					}
					   )
				activity?.let { activity ->
					val state = HensonNavigator.gotoFindLocationDetailsActivity(activity)
					state.bundler.put("deliveryPointId", collectionPoint.dpid ?: "")
					state.bundler.put("deliveryPointType", LocationPointTypeMap.getLocationPointTypeFor(collectionPoint.type))
					state.bundler.put("finishAfterDelete", true)
					state.setSourceTrack(activity.getString(analyticsTrackRes))
					activity.startActivity(state.build())
					activity.overridePendingTransition(R.anim.from_left, R.anim.from_right)
				}
			}
		}
	}

	/**
	 * Creates the proposition view and the add-address dialog here, so both exist before onCreate,
	 * onStop or any callback uses them.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is LeprechaunViewProvider) {
			leprechaunViewProvider = context
		}
		propositionView = PropositionView(context).apply {
			onUserActionListener = this@MyAccountFragment
		}
		addAddressDialog = AddAddressDialog(context, this, AddAddressDialog.primaryButtonTypes)
	}

	/**
	 * Launches viewing a PoBox address details
	 */
	fun launchViewPoBox(address: POBoxAddress) {
		// call the endpoint to get latest renewal info with discounts
		val getPoBoxRenewalDetails = poBoxManager
			.fetchRenewalInvoice(address)
			.map { invoice ->
				val item = invoice.payOnTimeDiscount
				// Copies the stored renewal with the new invoice's term and end date, and a
				// discounted payment also receives the invoice's pay-on-time discount. With no
				// stored leaseRenewal the result is LeaseRenewal.EMPTY.
				val lease = address.leaseRenewal?.copy(leaseTerm = invoice.leaseTerm, leaseEndDate = invoice.leaseEndDate)
				val payment = lease?.payment
				if (payment is LeaseRenewal.Payment.Discount)
					payment.setDiscount(item)
				lease ?: LeaseRenewal.EMPTY
			}
			.toSingle()
			.onErrorReturnItem(LeaseRenewal.EMPTY)
		val addressId = address.addressId as String
		// A failed or empty renewal lookup has already become LeaseRenewal.EMPTY, so only a
		// failure of the lease lookup or of defaultOptions reaches the error handler below.
		autoDisposable(
			Single.zip(
				getPoBoxRenewalDetails,
				Single.defer(PoBoxLeaseSupplier(poBoxManager, addressId))
			) { renewal: LeaseRenewal, poBox: PoBoxLease ->
				// an empty renewal stands for a failed renewal lookup
				Pair(poBox, if (renewal == LeaseRenewal.EMPTY) null else renewal)
			}.compose(defaultOptions())
		).subscribe({ (lease, renewal) ->
			address.setInAddressBook(true)
			trackAction(R.string.analytics_row, R.string.analytics_pobox_details)
			activity?.let { activity ->
				val state = HensonNavigator.gotoPoBoxDetailActivity(this.context)
				state.bundler.put("poBoxAddress", address)
				state.bundler.put("poBoxLease", lease)
				// The lease goes on the first builder state. The renewal, which is null after a
				// failed lookup, can only be added after getNextState resolves the builder to
				// ResolvedAllSet.
				val nextState = BaseActivity__IntentBuilder.getNextState(
					state.bundler,
					state.allSet as PoBoxDetailActivity__IntentBuilder.AllSet
				) as PoBoxDetailActivity__IntentBuilder.ResolvedAllSet
				nextState.bundler.put("poBoxRenewal", renewal)
				nextState.setSourceTrack(activity.getString(analyticsTrackRes))
				activity.startActivity(nextState.build())
				activity.overridePendingTransition(R.anim.from_left, R.anim.from_right)
			}
		}, {
			// Shows the generic error dialog typed for the PO box view request.
			genericErrorConsumer.apply {
				type = APConstants.ZenroToAPIType.REQ_VIEW_PO_BOX
				isShowDialog = true
			}.accept(it)
		})
	}

	/**
	 * Loads the address book from the server.
	 */
	@JvmOverloads
	fun loadAddressBook(loadingIndicator: Boolean) {
		// holds the PO box renewal analytics value once the address book has loaded
		val lease = Ref.ObjectRef<Any?>()
		// A true loadingIndicator uses defaultOptions and false uses the top progress bar;
		// CameraMoveListener with code 2 gets the shared lease reference on completion.
		val observer =
			addressBookManager
				.getAddresses()
				.compose(if (loadingIndicator) defaultOptions() else topProgressBar())
				.doOnComplete(CameraMoveListener(2, this, lease))
		autoDisposable(observer)
			.subscribe({ book ->
				lease.element = book.collectionPoints?.filterIsInstance<POBoxAddress>()?.firstOrNull()?.let {
					when {
						it.leaseRenewal?.payment is LeaseRenewal.Payment.Discount -> getString(
							R.string.analytics_pob_renew_before_discount
						)
						else -> getString(R.string.analytics_pob_renew_after_discount)
					}
				}
				updateAddressBookView(book)
			}, {
				// On failure the list is cleared by passing null, and then the error is reported.
				updateAddressBookView(null)
				genericErrorConsumer.accept(it)
			})
	}

	/**
	 * Removes a swiped card from the list and offers to undo the removal.
	 */
	fun showRemovedSnackbar(collectionPoint: CollectionPoint) {
		addressBookListController.deleteItem(collectionPoint)
		// Marks the removal as pending before the snackbar appears.
		undoPending = true
		val snackBar: Snackbar =
			Snackbar.make(swipeRefresh, getString(R.string.removed), Snackbar.LENGTH_LONG)
		snackBar.setAction(getString(R.string.undo), FlowClickListener(this, 9))
		snackBar.addCallback(object : Snackbar.Callback() {
			override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
				// While undoPending is still true, the removal goes through deleteCollectionPoint;
				// once it has been cleared, the point leaves the excluded set and a reload brings
				// it back.
				if (!undoPending) {
					addressBookManager.excludedCollectionPoints.remove(collectionPoint)
					loadAddressBook(false)
				} else {
					deleteCollectionPoint(collectionPoint)
				}
			}
		})
		snackBar.show()
	}

	companion object {
		/**
		 * onActivityResult handles this code together with 1005 and 1006 by reading the returned
		 * extras.
		 */
		private const val RC_VIEW_COLLECTION_POINT_DETAILS = 102
	}
}
