/*
 * Handles clicks on the postcode search screen, and clickType picks the action. For 0 it hides the
 * keyboard through the fragment and then dismisses the soft input through the input method
 * manager. For 1 it only dismisses the soft input, and for any other value it clears the search
 * text before dismissing it.
 */
package app.postcode.listener

import android.view.View
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeFragment

class FindPostcodeClickListener(private val fragment: FindPostcodeFragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (clickType) {
            0 -> {
               fragment.hideKeyboard()
                // The soft input is dismissed only when the activity has a focused view, because
                // that view's window token is needed for the call.
                if (fragment.activity?.window?.currentFocus != null) {
                    fragment.imm.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
                }
            }

            1 -> {
                if (fragment.activity?.window?.currentFocus != null) {
                    fragment.imm.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
                }
            }

            else -> {
                fragment.searchText.setText("")
                if (fragment.activity?.currentFocus?.windowToken != null) {
                    fragment.imm.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
                }
            }
        }
    }

}
