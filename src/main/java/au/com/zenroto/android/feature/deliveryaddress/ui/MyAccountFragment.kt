/*
 * Shows the signed-in user's address book as a swipeable list and routes each add, view, hide and
 * delete action to another screen or to the managers. The address list loads on start,
 * pull-to-refresh and activity results; getAddresses feeds updateAddressBook and also reports PO
 * box payment data through analyticsSubject. Signed-out users get a proposition dialog for add
 * actions. Its request code then goes to login, and onActivityResult replays the action once it
 * returns RESULT_OK. Hiding a collection point is optimistic: it leaves the list at once and is
 * deleted on the server only when the undo snackbar closes while deletePending is still true.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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

import app.account.ScreenActionObserver
import app.click.ClickDispatcher
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.databinding.ActivityMyAccountBinding
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.AddAddressDialog
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.AddressBookListController
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.model.LocationPointTypeMap
import au.com.zenroto.android.feature.mypostbusiness.data.MyPostBusinessManager
import au.com.zenroto.android.feature.pobox.data.POBoxManager
import au.com.zenroto.android.feature.pobox.ui.PoBoxDetailActivity__IntentBuilder

import com.google.android.material.snackbar.Snackbar

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.SingleSubject

import javax.inject.Inject

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

class MyAccountFragment :
  KBaseFragment(),
  AddressBookCallback,
  SwipeRefreshLayout.OnRefreshListener,
  PropositionView.OnUserActionListener,
  CollectionPointListener {

  /**
   * String resource used as the tracked screen name and as the source track passed to every screen
   * this fragment opens.
   */
  override val analyticsTrackRes: Int = R.string.title_my_details

  /**
   * The screen name handed to sign-up, the same as the tracked screen.
   */
  internal val signUpTitleRes: Int
    get() = analyticsTrackRes

  /**
   * Assigned in onCreateView; recyclerView and swipeRefresh below read through it, so they are
   * touched only from onViewCreated onward in the shown code.
   */
  private var binding: ActivityMyAccountBinding by bindingLifecycle()

  private val recyclerView: RecyclerView
    get() = binding.recyclerView

  private val swipeRefresh: SwipeRefreshLayout
    get() = binding.swipeRefresh

  private val addressBookListController: AddressBookListController =
    AddressBookListController()

  @Inject
  lateinit var addressBookManager: AddressBookManager

  private lateinit var propositionView: PropositionView
  private lateinit var addAddressDialog: AddAddressDialog
  /**
   * Set by onAddSuccess; updateAddressBook only checks whether it is non-null to decide whether to
   * scroll to the top.
   */
  private var addedCollectionPoint: CollectionPoint? = null

  @Inject
  lateinit var locationSearchManager: LocationSearchManager

  /**
   * Set only when the host context implements the provider, so success banners in onActivityResult
   * are skipped under any other host.
   */
  private var leprechaunViewProvider: LeprechaunViewProvider? = null
  /**
   * Set to true by showDeletedSnackbar; the snackbar's dismiss callback reads it to choose between
   * deleting on the server and restoring the item.
   */
  internal var deletePending = false

  @Inject
  lateinit var myPostBusinessManager: MyPostBusinessManager

  @Inject
  lateinit var poBoxManager: POBoxManager

  @Inject
  lateinit var sessionManager: ISessionManager

  @Inject
  lateinit var webBrowserLauncher: WebBrowserLauncher

  /**
   * Subscribed in onViewCreated and fed in getAddresses. As a SingleSubject it delivers only the
   * first value passed to onSuccess, so later loads do not track again.
   */
  internal val analyticsSubject = SingleSubject.create<Map<String, String>>()
  private val viewModel: MyAccountActivityViewModel by activityViewModels()
  /**
   * Runs the action straight away when signed in. Otherwise it shows the proposition dialog keyed
   * by onLoginCallback. That request code comes back in onButtonClicked and then in
   * onActivityResult. A code other than the three constants does nothing when signed out.
   */
  private fun runIfLoggedIn(action: Runnable, onLoginCallback: Int) {
    if (credentialStore.isLoggedIn()) {
      action.run()
    } else {
      when (onLoginCallback) {
        REQUEST_ADD_POST_OFFICE -> propositionView.showDialog(
          REQUEST_ADD_POST_OFFICE,
          R.string.title_log_in_or_signup_to_add_po_box,
          R.string.msg_log_in_to_add_a_po_box,
          PropositionView.ButtonRes.twoButtons,
          R.string.analytics_value_prop_post_office,
          null
        )
        REQUEST_ADD_LOCKER -> propositionView.showDialog(
          REQUEST_ADD_LOCKER,
          R.string.title_log_in_or_signup_to_add_parcel_locker,
          R.string.msg_log_in_to_add_a_parcel_locker,
          PropositionView.ButtonRes.twoButtons,
          R.string.analytics_value_prop_parcel_locker,
          null
        )
        REQUEST_ADD_PERSONAL_ADDRESS -> propositionView.showDialog(
          REQUEST_ADD_PERSONAL_ADDRESS,
          R.string.title_log_in_or_signup_to_add_or_edit_my_address,
          R.string.msg_log_to_add_edit_address,
          PropositionView.ButtonRes.twoButtons,
          R.string.analytics_value_prop_address,
          null
        )
      }
    }
  }

  /**
   * Starts the add-collection-point screen filtered to lockers or to collect points. The two
   * listener extras carry this fragment's class name, which is also the name of the scope opened
   * in the scope getter. The transition is applied even if the activity was null when starting.
   */
  private fun openAddCollectionPoint(forLocker: Boolean) {
    val cpType = if (forLocker) "PARCEL_LOCKER" else "PARCEL_COLLECT"
    activity?.let { fragmentActivity ->
      val set = HensonNavigator.gotoAddCollectionPointActivity(context).withFilter(cpType)
      set.bundler.put("showCancelOption", false)
      val bundler = set.bundler
      bundler.put("showUpButton", true)
      bundler.put("leprechauneProviderClass", MyAccountFragment::class.java.name)
      bundler.put("onCollectionPointUpdatedListenerClass", MyAccountFragment::class.java.name)
      set.sourceTrack(AnalyticsUtil.buildStateFromResIds(activity, *integratedTrackRes))
      fragmentActivity.startActivity(set.build())
    }
    activity?.overridePendingTransition(R.anim.stay_pop_in, android.R.anim.fade_out)
  }

  /**
   * Starts the personal-address screen for request 102. Its result falls through to the data
   * handling at the end of onActivityResult.
   */
  private fun openPersonalAddress() {
    val state = HensonNavigator.gotoPersonalAddressActivity(context)
    state.bundler.put("refreshList", true)
    state.sourceTrack(getString(analyticsTrackRes))
    startActivityForResult(state.build(), 102)
    activity?.run {
      overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
    }
  }

  /**
   * Removes the item from the list and marks the delete as pending before the snackbar shows. The
   * undo action is handed to ClickDispatcher with id 1. On dismissal, a cleared flag restores the
   * item by unhiding it and reloading. A flag still set sends the real delete.
   */
  private fun showDeletedSnackbar(addressToDelete: CollectionPoint) {
    addressBookListController.deleteItem(addressToDelete)
    deletePending = true

    val undoDuration = Snackbar.LENGTH_LONG

    val snackbar = Snackbar
      .make(swipeRefresh, getString(R.string.msg_item_deleted), undoDuration)

    snackbar.setAction(getString(R.string.undo), ClickDispatcher(this, 1))

    snackbar.addCallback(object : Snackbar.Callback() {
      override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        if (!deletePending) {
          addressBookManager.hiddenCollectionPoints.remove(addressToDelete)
          getAddresses(false)
        } else {
          deleteCollectionPoint(addressToDelete)
        }
      }
    })

    snackbar.show()
  }

  /**
   * Both outcomes unhide the point and reload the list. On success the server no longer returns
   * it. On failure it reappears. The failure path also tracks the attempted action, then shows a
   * blocking error tagged as a delete request.
   */
  private fun deleteCollectionPoint(addressToDelete: CollectionPoint) {
    addressBookManager.deleteAddress(addressToDelete)
      .compose(topProgressBar<Any>())
      .autoDisposable()
      .subscribe(
        Action {
          addressBookManager.hiddenCollectionPoints.remove(addressToDelete)
          getAddresses(false)
        },
        Consumer<Throwable> { throwable ->
          val actionName: Int = when {
            addressToDelete.isParcelLocker() -> R.string.action_remove_locker
            addressToDelete.isPostOffice() -> R.string.action_remove_po_box
            addressToDelete.isPersonalAddress() -> R.string.action_delete_address
            else -> 0
          }

          if (actionName != 0) {
            trackState(R.string.name_my_details, actionName)
          }
          addressBookManager.hiddenCollectionPoints.remove(
            addressToDelete
          )
          getAddresses(false)
          genericErrorConsumer.apply {
            requestType = ZenroToAPIType.REQ_DELETE_COLLECTION_ADDR
            showBlocking = true
          }.accept(throwable)
        }
      )
  }

  /**
   * propositionView and addAddressDialog are created here, so runIfLoggedIn, onAddressBookOpened
   * and onStop rely on the fragment having been attached first.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is LeprechaunViewProvider) {
      this.leprechaunViewProvider = context
    }

    this.propositionView = PropositionView(context)
    this.propositionView.setOnUserActionListener(this)
    this.addAddressDialog = AddAddressDialog(context, this, AddAddressDialog.presetButtonsWithIcons)
  }

  /**
   * The controller is injected from this fragment's scope, where CollectionPointListener is bound
   * to this fragment. When signed in, the controller is seeded with null data and the flag true
   * before any load runs; later loads pass false.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    Toothpick.inject(addressBookListController, scope)
    addressBookListController.setCallback(this)

    if (credentialStore.isLoggedIn()) {
      addressBookListController.setData(null, true)
    }
  }

  /**
   * The menu is rebuilt from scratch and holds the address-book item only when signed in. onStart
   * invalidates it, so it appears after a return from login.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    menu.clear()
    if (credentialStore.isLoggedIn()) {
      inflater.inflate(R.menu.address_book, menu)
    }
  }

  /**
   * With a non-empty display name, a dialog is shown whose positive button calls signIn. A null or
   * empty name calls signIn directly. Either way the item counts as handled.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_open_address_book) {
      trackAction(R.string.analytics_button, R.string.action_my_address_book)
      val userName = credentialStore.getDisplayName()
      if (userName != null && userName.isNotEmpty()) {
        trackState(R.string.name_my_details, R.string.action_my_address_book)
        context?.let { context ->
          val positiveListener: (Int) -> Unit = { signIn() }
          // The dialog closes itself when a button is pressed.
          val negativeListener: (Int) -> Unit = { }
          val builder = CustomDialogBuilder(context)
          builder.setTitle(R.string.view_my_address_book)
          builder.setMessage(R.string.address_book_explanation)
          builder.setPositiveButton(R.string.add_address, onClick = positiveListener)
          builder.setNegativeButton(R.string.cancel, negativeListener)
          builder.show()
        }
      } else signIn()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ActivityMyAccountBinding.inflate(inflater, container, false)
    return binding.root
  }

  internal fun signIn() {
    // The login screen signs in; onStart invalidates the menu when this screen shows again.
    navigationHelper.gotoLogin(getString(analyticsTrackRes))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Nested scrolling is turned off on the list, and the adapter comes from the controller, which
    // owns the item models.
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.isNestedScrollingEnabled = false
    recyclerView.adapter = addressBookListController.adapter

    // Swipes toward the start edge are handed to AddressBookListTouchSimpleCallback.
    val touchCallback = AddressBookListTouchSimpleCallback(ItemTouchHelper.START)
    val itemTouchHelper = ItemTouchHelper(touchCallback)
    itemTouchHelper.attachToRecyclerView(recyclerView)

    swipeRefresh.isEnabled = true
    swipeRefresh.setOnRefreshListener(this)
    swipeRefresh.setColorSchemeResources(R.color.yellow)

    // Each tracked event carries the map built in getAddresses. Errors from the subject are
    // swallowed so tracking cannot crash the screen.
    analyticsSubject
      .autoDisposable()
      .subscribe(
        { analyticsManager.trackNamedStateWithData(sourceTrack, it, *integratedTrackRes) }, {
          // Tracking errors are ignored
        }
      )

    // Screen actions posted to the activity-scoped view model, such as SignUp from
    // onButtonClicked, are handled by ScreenActionObserver while this view is alive.
    viewModel.screenActions.observe(viewLifecycleOwner, ScreenActionObserver(this))
  }

  /**
   * Any result other than RESULT_OK is ignored. Request 1001 reloads with the pull-to-refresh
   * transformer. The three login request codes replay the action that needed sign-in; for example,
   * 1003 reopens the locker flow. Requests 102, 1005 and 1006 fall through to the data checks
   * below, and any other code returns.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    when (requestCode) {
      1001 -> {
        getAddresses(true)
        return
      }
      REQUEST_ADD_POST_OFFICE -> {
        openAddCollectionPoint(false)
        return
      }
      REQUEST_ADD_LOCKER -> {
        openAddCollectionPoint(true)
        return
      }
      REQUEST_ADD_PERSONAL_ADDRESS -> {
        openPersonalAddress()
        return
      }
      102, 1005, 1006 -> Unit
      else -> return
    }
    // The checks run in priority order: a PO box opens its details, a deleting flag deletes, and a
    // refreshList flag reloads. Only if none apply is a success banner shown, and then only for a
    // personal address shown inside MyAccountActivity.
    if (data != null) {
      val collectionPoint = data.getParcelableExtra<CollectionPoint>("data")
      if (collectionPoint != null && collectionPoint.isPostOfficeBox()) {
        openPoBoxDetail(collectionPoint as POBoxAddress)
      } else if (data.getBooleanExtra("deleting", false)) {
        if (collectionPoint != null) {
          deleteCollectionPoint(collectionPoint)
        }
      } else if (data.getBooleanExtra("refreshList", false)) {
        getAddresses(true)
      } else {
        val editMode = data.getBooleanExtra("editMode", false)
        if (collectionPoint != null && activity is MyAccountActivity && collectionPoint.isPersonalAddress()) {
          trackState(R.string.name_my_details, R.string.analytics_personal_details)
          // For example, a residential address returned with editMode true uses the updated
          // message with the residential label. Any other personal address uses the saved message
          // with its own name.
          val successMessage = if (collectionPoint.isResidentialAddress()) {
            val locationName = getString(R.string.residential_address_label)
            if (editMode) {
              getString(R.string.address_updated_confirmation, locationName)
            } else {
              getString(R.string.address_saved_confirmation, locationName)
            }
          } else {
            getString(R.string.address_saved_confirmation, collectionPoint.name)
          }
          leprechaunViewProvider?.showSuccessLeprechaun(successMessage)
        }
      }
    }
  }

  override fun onAddSuccess(collectionPoint: CollectionPoint?) {
    addedCollectionPoint = collectionPoint
  }

  /**
   * Hands the points to the controller with the flag false, or null on error. It scrolls to the
   * top only after an add was reported and the returned count differs from the controller's list
   * size. The scroll is posted so it runs after the list is laid out.
   */
  private fun updateAddressBook(fragment: MyAccountFragment, addressBook: ConsumerAddressBook?) {
    val collectionPoints = addressBook?.collectionPoints
    val controller = fragment.addressBookListController
    controller.setData(collectionPoints, false)

    if ((fragment.addedCollectionPoint != null) && collectionPoints != null && collectionPoints.size != controller.collectionPointList.size) {
      // Wait for the list to be laid out before scrolling to the new entry
      Handler().post {
        fragment.recyclerView.scrollToPosition(0)
      }
    }
  }

  /**
   * Each time the fragment starts, the list reloads with the top progress bar and the options menu
   * is recomputed for the current sign-in state.
   */
  override fun onStart() {
    super.onStart()
    getAddresses(false)
    activity?.invalidateOptionsMenu()
  }

  override fun onStop() {
    super.onStop()
    // Dismissing here keeps the add dialog from staying open while the fragment is stopped.
    addAddressDialog.dialog.dismiss()
  }

  @JvmOverloads
  internal fun getAddresses(fromPullToRefresh: Boolean = false) {
    var result: String? = null

    addressBookManager.getAddressesWithPOBoxRenew()
      .compose(if (fromPullToRefresh) defaultOptions<ConsumerAddressBook>() else topProgressBar<ConsumerAddressBook>())
      .doOnComplete {
        result?.let { msg ->
          analyticsSubject.onSuccess(
            mapOf(
              getString(R.string.key_activity_title) to getString(R.string.my_details),
              getString(R.string.key_data_asset_display) to getString(R.string.key_data_wanted_product),
              getString(R.string.key_data_wanted_type_display) to getString(R.string.key_data_wanted_product_type_display_poboxes),
              getString(R.string.key_data_wanted) to msg
            )
          )
        }
      }
      .autoDisposable()
      .subscribe(
        { addressBook ->
          // Records the payment type of the first PO box for analytics
          result = addressBook.collectionPoints?.let {
            // Only the first PO box counts. For example, a list of a locker and then a PO box
            // whose renewal payment is Discount gives the promo value; any other payment, or a
            // null renewal, gives the standard value.
            it.filterIsInstance<POBoxAddress>()
              .firstOrNull()
              ?.let { poBoxAddress ->
                @Suppress("DEPRECATION")
                when (poBoxAddress.leaseRenewal?.payment) {
                  is LeaseRenewal.Payment.Discount -> getString(R.string.key_data_wanted_product_type_value_poboxes_promo)
                  else -> getString(R.string.key_data_wanted_product_type_value_poboxes_standard)
                }
              }
          }
          updateAddressBook(this, addressBook)
        }, {
          // On failure, the controller is handed null data before the error is reported.
          updateAddressBook(this, null)
          genericErrorConsumer.accept(it)
        }
      )
  }

  override fun onRefresh() {
    // The swipe indicator is cleared at once because the reload shows the top progress bar
    // instead.
    swipeRefresh.isRefreshing = false
    getAddresses(false)
  }

  /**
   * Opens the locker flow when signed in. Otherwise it asks the user to sign in under the locker
   * request code.
   */
  override fun onAddAddress() {
    val action = Runnable {
      openAddCollectionPoint(true)
    }
    // After login onActivityResult opens the locker flow again.
    runIfLoggedIn(action, REQUEST_ADD_LOCKER)
  }

  /**
   * Opens the collect-point flow when signed in, or asks to sign in under the post office request
   * code.
   */
  override fun onEditAddress() {
    val action = Runnable {
      openAddCollectionPoint(false)
    }
    // Matches openAddCollectionPoint(false) after login.
    runIfLoggedIn(action, REQUEST_ADD_POST_OFFICE)
  }

  override fun onAddressBookOpened() {
    trackAction(
      R.string.analytics_button,
      R.string.action_dialog
    )
    addAddressDialog.dialog.show()
  }

  /**
   * Loads organisation info and looks only at the first organisation. If its services include PSR,
   * the landing screen opens with its name, ids and first contact id. Otherwise an authenticated
   * in-app browser is launched instead.
   */
  override fun onAddressBookDismissed() {
    myPostBusinessManager.getOrganisationInfo().compose(defaultOptions())
      .autoDisposable()
      .subscribe(
        { data ->
          if (data.data.organisations.first().services.contains("PSR")) {
            val state = HensonNavigator.gotoMPBLandingActivity(context)
            state.bundler.put("title", data.data.organisations.first().name)
            val bundler = state.bundler
            bundler.put("bid", data.data.organisations.first().apbcn)
            bundler.put("sid", data.data.organisations.first().id)
            bundler.put("contactId", data.data.organisations.first().contacts.first().id)
            state.sourceTrack(getString(analyticsTrackRes))
            startActivity(state.build())

            activity?.run {
              overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
            }
          } else {
            context?.let {
              val config = webBrowserLauncher.WebBrowserConfig()
              config.title = "Mypost business"
              config.isAuthenticated = true
              config.launch(it)
            }
          }
        },
        {
          genericErrorConsumer.accept(it)
        }
      )
  }

  /**
   * Opens the personal-address screen, or asks to sign in under the personal address request code.
   */
  override fun onAddressBookEmpty() {
    runIfLoggedIn(
      Runnable { openPersonalAddress() },
      REQUEST_ADD_PERSONAL_ADDRESS
    )
  }

  /**
   * Pull-to-refresh is disabled while the controller reports the book closed, and re-enabled by
   * onRefreshRequested.
   */
  override fun onAddressBookClosed() {
    swipeRefresh.isEnabled = false
  }

  override fun onRefreshRequested() {
    swipeRefresh.isEnabled = true
  }

  /**
   * Residential addresses and PO boxes get only the first option, so choosing it always calls
   * onCollectionPointRemoved. Other points get a second option that calls
   * onCollectionPointSelected.
   */
  override fun onCollectionPointToggled(isOnline: Boolean, collectionPoint: CollectionPoint) {
    val contextualOptions = if (collectionPoint.isResidentialAddress() || collectionPoint.isPostOfficeBox()) {
      arrayOf(
        getString(R.string.mark_as_unavailable)
      )
    } else {
      arrayOf(
        getString(R.string.mark_as_unavailable),
        getString(R.string.delete_this_address)
      )
    }

    context?.let { context ->
      val builder = CustomDialogBuilder(context)
      builder.builder.setItems(
        contextualOptions,
        DialogInterface.OnClickListener { _, which ->
          if (which == 0) {
            onCollectionPointRemoved(collectionPoint)
          } else {
            onCollectionPointSelected(collectionPoint)
          }
        }
      )
      builder.show()
    }
  }

  /**
   * Tracks the action, takes the point out of the list, and adds it to the manager's hidden set.
   * It then starts the undo snackbar flow, which removes the item from the list again and arms
   * deletePending.
   */
  override fun onCollectionPointSelected(cp: CollectionPoint) {
    val actionName: Int = when {
      cp.isParcelLocker() -> R.string.action_keep_locker_details_private
      cp.isPostOffice() -> R.string.action_keep_post_office_details_private
      cp.isPersonalAddress() -> R.string.action_keep_address_private
      else -> 0
    }

    if (actionName != 0) {
      trackAction(R.string.analytics_successful_delete, actionName)
    }

    addressBookListController.deleteItem(cp)
    addressBookManager.hiddenCollectionPoints.add(cp)
    showDeletedSnackbar(cp)
  }

  /**
   * Personal addresses open read-only in the personal-address screen under request 102. PO boxes
   * load their details. Anything else opens location details by delivery point id, using an empty
   * id when dpid is null, and sets the flag to finish after a delete.
   */
  override fun onCollectionPointRemoved(cp: CollectionPoint) {
    if (cp.isPersonalAddress()) {
      trackAction(R.string.analytics_redirect_address_book, R.string.action_keep_private_view_address_details)
      val state = HensonNavigator.gotoPersonalAddressActivity(context)
      state.bundler.put("selectedCP", cp as DeliveryAddress)
      state.bundler.put("readOnly", true)
      state.sourceTrack(getString(analyticsTrackRes))
      startActivityForResult(state.build(), 102)
      activity?.run {
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
      }
    } else if (cp.isPostOfficeBox()) {
      openPoBoxDetail(cp as POBoxAddress)
    } else {
      val actionName: Int = when {
        cp.isParcelLocker() -> R.string.action_view_locker_results_applicable
        else -> R.string.action_view_post_office_results_applicable
      }

      trackAction(R.string.analytics_redirect_address_book, actionName)
      activity?.let {
        val state = HensonNavigator.gotoFindLocationDetailsActivity(it)
        val deliveryPointId = cp.dpid ?: ""
        state.bundler.put("deliveryPointId", deliveryPointId)
        val bundler = state.bundler
        bundler.put("deliveryPointType", LocationPointTypeMap.getLocationPointTypeFor(cp.type))
        bundler.put("finishAfterDelete", true)
        state.sourceTrack(it.getString(analyticsTrackRes))
        it.startActivity(state.build())
        it.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
      }
    }
  }

  /**
   * The primary button goes to login with the request code, so onActivityResult can replay the
   * action. The secondary button posts a SignUp action with a web address for post office or
   * locker requests and null for any other request.
   */
  override fun onButtonClicked(buttonRes: android.util.Pair<Int, Int>, request: Int, result: Any?) {
    when (buttonRes) {
      PropositionView.ButtonRes.primaryRes -> {
        navigationHelper.gotoLogin(getString(analyticsTrackRes), false, null, request, null)
      }
      PropositionView.ButtonRes.secondaryRes -> {
        val url = when (request) {
          REQUEST_ADD_POST_OFFICE ->
            "https://{host}/mypost/addressbook-classic/addressSearch/".replace("{host}", "parcels.example") + "postOffice"
          REQUEST_ADD_LOCKER ->
            "https://{host}/mypost/addressbook-classic/addressSearch/".replace("{host}", "parcels.example") + "parcelLocker"
          else -> null
        }
        viewModel.screenActions.setValue(
          ScreenActions.SignUp(
            request,
            url
          )
        )
      }
    }
  }

  /**
   * Each read opens the scope chain rootscope, appScope, then this class's name, and installs a
   * module binding CollectionPointListener to this fragment before returning the base scope.
   */
  override val scope: Scope
    get() {
      Toothpick.openScopes("rootscope", appScope, MyAccountFragment::class.java.name).apply {
        installModules(object : Module() {
          init {
            bind(CollectionPointListener::class.java).toInstance(this@MyAccountFragment)
          }
        })
      }
      return super.scope
    }

  /**
   * Fetches the lease and its renewal together. It marks the box as in the address book, then
   * builds the detail intent in stages: address and lease first, then the resolved state adds the
   * renewal. Failures show a blocking error tagged as a PO box view request.
   */
  private fun openPoBoxDetail(poBoxAddress: POBoxAddress) {
    poBoxManager
      .getPoBoxDetailsAndRenewal(poBoxAddress)
      .compose(defaultOptions())
      .autoDisposable()
      .subscribe(
        { (lease, leaseRenewal) ->
          poBoxAddress.isInAddressBook = true
          trackAction(
            R.string.analytics_redirect_address_book,
            R.string.action_address_card_po_box
          )
          activity?.let {
            val state = HensonNavigator.gotoPoBoxDetailActivity(context)
            state.bundler.put("poBoxAddress", poBoxAddress)
            val bundler = state.bundler
            bundler.put("poBoxLease", lease)
            val nextState = BaseActivity__IntentBuilder.getNextState(
              bundler,
              state.allRequiredSetState
            ) as PoBoxDetailActivity__IntentBuilder.ResolvedAllSet
            nextState.bundler.put("poBoxRenewal", leaseRenewal)
            nextState.sourceTrack(it.getString(analyticsTrackRes))
            it.startActivity(nextState.build())

            activity?.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
          }
        },
        {
          genericErrorConsumer.apply {
            requestType = ZenroToAPIType.REQ_VIEW_PO_BOX
            showBlocking = true
          }.accept(it)
        }
      )
  }

  override fun trackState() {
  }

  /**
   * These request codes are shared by runIfLoggedIn, onButtonClicked and onActivityResult, and
   * must stay distinct from 102, 1001, 1005 and 1006.
   */
  companion object {
    private const val REQUEST_ADD_POST_OFFICE = 1002
    private const val REQUEST_ADD_LOCKER = 1003
    private const val REQUEST_ADD_PERSONAL_ADDRESS = 1004
  }
}
