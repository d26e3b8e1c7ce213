/*
 * Applies postcode search results to the fragment, and clickType decides how result is read. For 0
 * it is a Boolean that toggles the progress overlay. For any other value it is a list of branch
 * locations, and that list switches the screen between the empty-state group and the result list.
 */
package app.postcode.listener

import android.view.View
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeFragment

class FindPostcodeResultListener(private val fragment: FindPostcodeFragment, private val clickType: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {

        with(fragment) {
            when (clickType) {
                0 -> {
                    showProgressOverlay(result as Boolean)
                }
                else -> {
                    val list = result as List<BranchLocation>
                    val hasResults = !list.isEmpty()
                    binding.group.visibility = if (hasResults) View.GONE else View.VISIBLE
                    binding.recyclerView.visibility = if (hasResults) View.VISIBLE else View.GONE

                    // A non-empty list replaces the adapter's contents and marks results as shown.
                    // An empty list after earlier results hides the keyboard once and resets the
                    // flag, so later empty results do nothing more.
                    if (hasResults) {
                        hasShownResults = true
                        // The header row is shown only while a search query is present.
                        listAdapter.hasHeader = searchQuery.isNotEmpty()
                        listAdapter.locations.clear()
                        listAdapter.locations.addAll(list)
                        listAdapter.notifyDataSetChanged()

                    } else if (hasShownResults) {
                        hideKeyboard()
                        hasShownResults = false
                    }
                }
            }

        }
    }

}
