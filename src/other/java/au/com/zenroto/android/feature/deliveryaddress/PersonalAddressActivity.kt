/*
 * Shows a delivery address or builds one, and hands the result back to the caller as an activity
 * result. The navigation model supplies the starting address and viewMode. In view mode a
 * ViewAddressFragment is built and the edit menu item is shown; otherwise a
 * PersonalAddAddressFragment is built. Choosing edit sets editMode and builds a
 * PersonalAddAddressFragment for the current address, and while that state holds, back restores
 * the view title and edit item instead of finishing. A created address comes in through
 * onAddressCreated and is returned together with editMode, while an address from request 1000 is
 * saved to the address book instead.
 */
package au.com.zenroto.android.feature.deliveryaddress

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.view.APAutoCompleteTextView
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.homeaddress.AddAddressFragment
import au.com.zenroto.android.feature.homeaddress.PersonalAddAddressFragment
import callbacks.AddressBookSaveAction
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

/**
 * Titles switch between residential and personal wording according to the address's
 * isResidentialAddress flag.
 */
class PersonalAddressActivity : KBaseActivity(), View.OnLongClickListener,
    AddAddressFragment.AddressCreatedListener {

    /**
     * Set only by the edit menu action and restored from saved state; it is returned to the caller
     * and decides what back does.
     */
    private var editMode: Boolean = false

    /**
     * Kept across recreation, but nothing here reads it to change behaviour.
     */
    private var manualAddressEntryMode: Boolean = false

    /**
     * Lateinit, assigned only in onPrepareOptionsMenu, so handleBackNavigation and
     * onOptionsItemSelected throw if they run before the menu has been prepared.
     */
    private lateinit var editMenuItem: MenuItem

    @SuppressLint("AutoDispose")
    override fun initContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)

        // Uses the same keys as onSaveInstanceState and defaults to false when a key is missing.
        savedInstanceState?.let {
            manualAddressEntryMode = it.getBoolean("manualAddressEntryMode", false)
            editMode = it.getBoolean("editMode", false)
        }

        // A fragment is built only on a fresh start, because on recreation the fragment manager
        // restores its own fragments. In view mode with a null deliveryAddress, no fragment is
        // built at all.
        if (savedInstanceState == null && personalAddressActivityNavigationModel.viewMode) {
            personalAddressActivityNavigationModel.deliveryAddress?.let {
                supportFragmentManager.d().apply {
                    k(
                        R.id.contentPane,
                        ViewAddressFragment().apply {
                            // The fragment reads the address under the key "deliveryaddress" and
                            // the analytics source under "sourceTrack".
                            arguments = Bundle().apply {
                                putParcelable("deliveryaddress", it)
                                putString("sourceTrack", sourceTrack)
                            }
                        },
                        null
                    )
                    d(null)
                    e()
                }
            }
        } else if (savedInstanceState == null) {
            supportFragmentManager.d().apply {
                k(
                    R.id.contentPane,
                    PersonalAddAddressFragment.newInstance(
                        deliveryAddress = personalAddressActivityNavigationModel.deliveryAddress,
                        sourceTrack = sourceTrack
                    ),
                    null
                )
                d(null)
                e()
            }
        }
        // These views may not exist in this layout, so the null-safe calls skip the listeners when
        // findViewById returns null.
        val addressView = findViewById<APAutoCompleteTextView>(R.id.add_address)
        addressView?.run {
            // Only the search action on the address field and the done action on the postcode
            // field close the keyboard; other editor actions are ignored.
            editorActions { it == EditorInfo.IME_ACTION_SEARCH }.subscribe { hideKeyboard() }
        }
        val postcodeView = findViewById<EditText>(R.id.address_postcode)
        postcodeView?.run {
            editorActions {
                it == EditorInfo.IME_ACTION_DONE
            }.subscribe { hideKeyboard() }
        }
    }

    /**
     * Three cases: view mode with a residential address, view mode with any other or null address,
     * and add mode.
     */
    override fun getTitleResId(): Int {
        return if (personalAddressActivityNavigationModel.viewMode) {
            if (personalAddressActivityNavigationModel.deliveryAddress?.isResidentialAddress == true) R.string.residential_address_view else R.string.personal_address_view
        } else {
            R.string.personal_address_add
        }
    }

    override fun finish() {
        // Called before super.finish() so the keyboard is closed while the window is still active,
        // and the back-style transition then replaces the default animation.
        hideKeyboard()
        super.finish()
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }

    override fun onAddressCreated(address: DeliveryAddress) {
        // The model's address is replaced first because returnDeliveryAddress reads it from there.
        personalAddressActivityNavigationModel.deliveryAddress = address
        returnDeliveryAddress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A returned address is stored as an Australian address and saved to the address book
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A missing "data" extra ends handling silently, leaving the model unchanged.
            val address = intent?.getParcelableExtra<DeliveryAddress>("data") ?: return
            personalAddressActivityNavigationModel.deliveryAddress = address

            // The country code is forced after assignment, so the caller's parcelable object
            // itself is changed.
            personalAddressActivityNavigationModel.deliveryAddress?.countryCode = "AU"
            personalAddressActivityNavigationModel.deliveryAddress?.let {
                addressBookManager.saveAddress(it, null).k(defaultOptions())
                    .autoDisposeCompletable(this).c(Consumer<Throwable> { throwable ->
                        val consumer = errorConsumer
                        // Save failures go through the shared error consumer, tagged as a postal
                        // address save request so the API error is handled there.
                        consumer.apiType = APConstants.ZenroToAPIType.REQ_SAVE_POSTAL_ADDR
                        consumer.handleApiError = true
                        consumer.accept(throwable)
                    }, AddressBookSaveAction(this, 4))
            }
        }
    }

    /**
     * Returns only the refreshList flag from the model, under the key "refreshList".
     */
    override fun setRefreshResult() {
        val returnIntent = Intent()
        returnIntent.putExtra(
            "refreshList",
            personalAddressActivityNavigationModel.refreshList
        )
        setResult(Activity.RESULT_OK, returnIntent)
    }

    /**
     * Always returns true, so back is consumed here in both branches.
     */
    override fun handleBackNavigation(): Boolean {
        val fragment = visibleFragment
        // Back from the edit form returns to the view state: the view title for the address type
        // comes back and the edit item is shown again. editMode is not cleared here.
        if (fragment is AddAddressFragment && editMode) {
            supportFragmentManager.U()
            personalAddressActivityNavigationModel.deliveryAddress?.let {
                if (it.isResidentialAddress){
                    setTitle(R.string.residential_address_view)
                }else{
                    setTitle(R.string.personal_address_view)
                }
            }
            editMenuItem.setVisible(true)
        } else {
            // Any other case, including add mode, closes the screen through finish.
            finish()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.address_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            trackAction(R.string.analytics_button, R.string.analytics_edit)
            // editMode is set even when deliveryAddress is null and no fragment is built; the edit
            // item is hidden in either case.
            editMode = true
            personalAddressActivityNavigationModel.deliveryAddress?.let {
                supportFragmentManager.d().apply {
                    k(
                        R.id.contentPane,
                        PersonalAddAddressFragment.newInstance(
                            deliveryAddress = it,
                            sourceTrack = sourceTrack
                        ),
                        null
                    )
                    d(null)
                    e()
                }
            }
            editMenuItem.setVisible(false)
            if (personalAddressActivityNavigationModel.deliveryAddress?.isResidentialAddress == true){
                setTitle(R.string.residential_address_edit)
            }else{
                setTitle(R.string.personal_address_edit)
            }
        } else {
            // Items other than edit, such as home/up, are left to the base class.
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Cached so back navigation and edit can toggle visibility later; only view mode shows it
        // at first.
        editMenuItem = menu.findItem(R.id.menu_edit)
        editMenuItem.setVisible(personalAddressActivityNavigationModel.viewMode)
        return true
    }

    /**
     * The caller receives the address under "data" and whether it came from editing under
     * "editMode". The result is set before finish so it is delivered.
     */
    fun returnDeliveryAddress() {
        val returnIntent = Intent()
        returnIntent.putExtra("data", personalAddressActivityNavigationModel.deliveryAddress)
        returnIntent.putExtra("editMode", editMode)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onLongClick(v: View): Boolean {
        // The view is assumed to be a TextView, and a cast failure throws. The copy call's return
        // value decides whether the long click is consumed.
        return CopyUtil.copyTextToClipboard(
            v.context,
            getString(R.string.copied_to_clipboard),
            (v as TextView).text.toString()
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads again what initContent already restored; editMode is restored only in initContent.
        manualAddressEntryMode = savedInstanceState.getBoolean("manualAddressEntryMode")
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putBoolean("manualAddressEntryMode", manualAddressEntryMode)
        // Keys must match those read in initContent and onRestoreInstanceState.
        savedInstanceState.putBoolean("editMode", editMode)
    }

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var imm: InputMethodManager

    /**
     * Plain field holding this screen's inputs; deliveryAddress is also overwritten with created
     * or returned addresses.
     */
    @JvmField
    var personalAddressActivityNavigationModel = PersonalAddressActivityNavigationModel()

    companion object {
        const val DEFAULT_CODE = 0
    }
}
