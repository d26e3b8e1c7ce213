/*
 * Hosts the personal address flow, showing either a read-only view of an address or a form to add
 * or edit one, chosen by the navigation model's viewMode flag. The navigation model holds the
 * current address. It is updated when an address comes back from the form or from another
 * activity, and results go back to the caller as intent extras under the companion keys. The edit
 * menu item swaps the view fragment for a prefilled form and sets editMode, which back navigation
 * then uses to return to the view instead of closing. editMode and manualAddressEntryMode are kept
 * across recreation through the saved instance bundle.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.view.APAutoCompleteTextView
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.AddAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.PersonalAddAddressFragment
import com.jakewharton.rxbinding4.widget.editorActions
import javax.inject.Inject

/**
 * Activity hosting both [PersonalAddAddressFragment] and [ViewAddressFragment]
 */
class PersonalAddressActivity : KBaseActivity(), View.OnLongClickListener,
    AddAddressFragment.AddressCreatedListener {
    /**
     * Assigned only in onPrepareOptionsMenu, so the menu must be prepared before isExitBlocked or
     * the edit action reads it.
     */
    lateinit var editMenuItem: MenuItem
    @JvmField
    var personalAddressActivityNavigationModel: PersonalAddressActivityNavigationModel =
        PersonalAddressActivityNavigationModel()
    /**
     * Both flags are written in onSaveInstanceState and read back in setUpContent; editMode also
     * goes back to the caller with the returned address.
     */
    private var manualAddressEntryMode = false
    private var editMode = false

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var imm: InputMethodManager

    /**
     * Example: viewMode true with a residential address gives the residential view title, while
     * viewMode false gives the new-address title whatever the address is.
     */
    override val titleResId: Int get() {
        return if (personalAddressActivityNavigationModel.viewMode) {
            val deliveryAddress = personalAddressActivityNavigationModel.deliveryAddress
            if (deliveryAddress != null && deliveryAddress.isResidentialAddress()) {
                R.string.feature_ppi_view_address_title_residential
            } else {
                R.string.feature_ppi_view_address_title
            }
        } else {
            R.string.feature_ppi_personal_address_title_new
        }
    }

    override fun onExit() {
        val result = Intent()
        result.putExtra(
            REFRESH_LIST_ARGUMENT,
            personalAddressActivityNavigationModel.refreshList
        )
        setResult(RESULT_OK, result)
    }

    /**
     * Always reports the exit as blocked and handles back itself. While editing in the form it
     * pops back to the view fragment, restores the view title and shows the edit item again;
     * otherwise it finishes the activity.
     */
    override fun isExitBlocked(): Boolean {
        if (visibleFragment is AddAddressFragment && editMode) {
            supportFragmentManager.popBackStack()
            personalAddressActivityNavigationModel.deliveryAddress?.let {
                if (it.isResidentialAddress()) {
                    setTitle(R.string.feature_ppi_view_address_title_residential)
                } else {
                    setTitle(R.string.feature_ppi_view_address_title)
                }
            }
            editMenuItem.isVisible = true

        } else {
            this.finish()
        }

        return true
    }

    @SuppressLint("AutoDispose")
    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.feature_ppi_activity_personal_address)
        // On recreation the flags come from the bundle and the fragment manager restores its own
        // fragments, so new fragments are added only when there is no saved state.
        if (savedInstanceState != null) {
            manualAddressEntryMode =
                savedInstanceState.getBoolean(MANUAL_ADDRESS_ENTRY_MODE, false)
            editMode = savedInstanceState.getBoolean(PersonalAddressActivity.EDIT_MODE, false)
        }

        if (savedInstanceState == null && personalAddressActivityNavigationModel.viewMode) {
            // In view mode with no address, no fragment is added.
            personalAddressActivityNavigationModel.deliveryAddress?.let { deliveryAddress ->
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.feature_ppi_container,
                        ViewAddressFragment.newInstance(deliveryAddress, sourceTrack),
                        null
                    )
                    .addToBackStack(null)
                    .commit()
            }
        } else if (savedInstanceState == null) {
                        // Outside view mode the form opens, prefilled when the model already has
                        // an address.
                        supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.feature_ppi_container,
                        PersonalAddAddressFragment.newInstance(personalAddressActivityNavigationModel.deliveryAddress, sourceTrack),
                        null
                    )
                    .addToBackStack(null)
                    .commit()
        }
        // Pressing the keyboard's Done action in either field hides the keyboard; a field missing
        // from the layout is skipped.
        findViewById<APAutoCompleteTextView>(R.id.feature_ppi_search_field)?.let { searchField ->
            searchField.editorActions { it == EditorInfo.IME_ACTION_DONE }.subscribe {
                this.hideKeyboard()
            }
        }
        findViewById<EditText>(R.id.feature_ppi_suite_name_field)?.let { suiteNameField ->
            suiteNameField.editorActions { it == EditorInfo.IME_ACTION_DONE }.subscribe {
                this.hideKeyboard()
            }
        }
    }

    /**
     * Sends the current address and editMode back to the caller with RESULT_OK, then closes.
     */
    private fun returnDeliveryAddress() {
        val result = Intent()
        result.putExtra(DATA_ARGUMENT, personalAddressActivityNavigationModel.deliveryAddress)
        result.putExtra(EDIT_MODE, editMode)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Called by the form when an address is created; the new address replaces the model's before
     * it is returned.
     */
    override fun onAddressCreated(address: DeliveryAddress) {
        personalAddressActivityNavigationModel.deliveryAddress = address
        returnDeliveryAddress()
    }

    override fun finish() {
        // Hides the keyboard before the window goes, then overrides the exit animation with a
        // slide to the right.
        hideKeyboard()
        super.finish()

        overridePendingTransition(
            R.anim.feature_ppi_slide_in_left,
            R.anim.feature_ppi_slide_out_right
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with RESULT_OK is handled; a missing address extra is ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            data?.getParcelableExtra<DeliveryAddress>(DATA_ARGUMENT)?.let { deliveryAddress ->
                personalAddressActivityNavigationModel.deliveryAddress = deliveryAddress
                personalAddressActivityNavigationModel.deliveryAddress?.let {
                    // The country code is set to AU before saving.
                    it.countryCode = "AU"
                }

                // Saves to the address book and returns the address only once the save succeeds. A
                // failure goes to the shared error consumer as a blocking postal-address save
                // error.
                personalAddressActivityNavigationModel.deliveryAddress?.let { deliveryAddress ->
                    addressBookManager.save(deliveryAddress, null)
                        .compose(defaultOptions<Any>())
                        .autoDisposable()
                        .subscribe({
                            returnDeliveryAddress()
                        }, { throwable: Throwable ->
                            genericErrorConsumer.apply {
                                requestType = APConstants.ZenroToAPIType.REQ_SAVE_POSTAL_ADDR
                                showBlocking = true
                            }.accept(throwable)
                        })
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit, menu)
        return true
    }

    /**
     * Copies the view's text to the clipboard; the view must be a TextView or the cast throws.
     */
    override fun onLongClick(v: View): Boolean {
        return CopyUtil.copyTextToClipboard(
            v.context,
            getString(au.com.zenroto.android.feature.base.R.string.copied),
            (v as TextView).text.toString()
        )
    }

    /**
     * The edit item switches to edit mode. It replaces the view with a form prefilled with the
     * current address, hides the edit item and sets a home-address title; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_edit) {
            trackAction(R.string.usage_bpp_action, R.string.usage_pp_edit_address)
            editMode = true

            personalAddressActivityNavigationModel.deliveryAddress?.let { deliveryAddress ->
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.feature_ppi_container,
                        PersonalAddAddressFragment.newInstance(deliveryAddress, sourceTrack),
                        null
                    )
                    .addToBackStack(null)
                    .commit()
            }

            editMenuItem.isVisible = false
            val deliveryAddress = personalAddressActivityNavigationModel.deliveryAddress
            if (deliveryAddress != null && deliveryAddress.isResidentialAddress()) {
                setTitle(R.string.feature_ppi_my_home_address_page_title_residential)
            } else {
                setTitle(R.string.feature_ppi_my_home_address_page_title)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        editMenuItem = menu.findItem(R.id.menu_edit)
        personalAddressActivityNavigationModel.deliveryAddress
        // The edit item is shown only in view mode.
        editMenuItem.isVisible = personalAddressActivityNavigationModel.viewMode
        return true
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        manualAddressEntryMode = savedInstanceState.getBoolean(MANUAL_ADDRESS_ENTRY_MODE)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putBoolean(MANUAL_ADDRESS_ENTRY_MODE, manualAddressEntryMode)
        savedInstanceState.putBoolean(EDIT_MODE, editMode)
    }

    /**
     * Keys shared by the saved state bundle and the result intent extras.
     */
    companion object {
        const val MANUAL_ADDRESS_ENTRY_MODE =
            "manualAddressEntryMode"
        const val EDIT_MODE = "editMode"

        const val REFRESH_LIST_ARGUMENT = "refreshList"

        const val DATA_ARGUMENT = "data"
    }
}
