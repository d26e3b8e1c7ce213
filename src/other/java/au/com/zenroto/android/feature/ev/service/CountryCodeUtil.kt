/*
 * Supplies country data: a fixed code-to-name map kept in insertion order, plus code and label
 * arrays loaded from resources.
 */
package au.com.zenroto.android.feature.ev.service

import android.content.Context
import au.com.zenroto.android.R
import javax.inject.Inject

class CountryCodeUtil @Inject constructor(context: Context) {
    companion object {
        val countryNamesByCode = linkedMapOf(
            "CAN" to "Canada",
            "CHN" to "China",
            "IND" to "India",
            "NZL" to "New Zealand",
            "GBR" to "United Kingdom",
            "USA" to "United States of America",
        )
    }

    /**
     * The lazy lambdas hold the constructor's context until first read, and each array is cached
     * after that.
     */
    val allCountryCodes by lazy { context.resources.getStringArray(R.array.country_codes_array) }

    val allCountries by lazy { context.resources.getStringArray(R.array.country_labels_array) }

    val allCountriesOrdered by lazy {
        context.resources.getStringArray(R.array.country_labels_array)
    }
}
