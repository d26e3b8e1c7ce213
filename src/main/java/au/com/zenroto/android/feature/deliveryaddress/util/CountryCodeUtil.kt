package au.com.zenroto.android.feature.deliveryaddress.util

import android.content.Context

import javax.inject.Inject

class CountryCodeUtil @Inject constructor(context: Context){

    companion object {
        /**
         * Exposed as a static field for Java callers. linkedMapOf keeps insertion order, here
         * alphabetical by country name.
         */
        @JvmField
        val countryNamesByCode = linkedMapOf(
            "CAN" to "Canada",
            "CHN" to "China",
            "IND" to "India",
            "NZL" to "New Zealand",
            "GBR" to "United Kingdom",
            "USA" to "United States of America"
        )
    }

    /**
     * Country names, loaded from resources once, on first access.
     */
    val lazyCountryList = lazy { context.resources.getStringArray(R.array.country_labels_array) }

    /**
     * Codes by country name, from the parallel label and code arrays. Read separately from
     * [lazyCountryList], which callers may sort in place.
     */
    private val codesByName = lazy {
        context.resources.getStringArray(R.array.country_labels_array)
            .zip(context.resources.getStringArray(R.array.country_codes_array))
            .toMap()
    }

    /**
     * The code of the country with the given name, or null when the name is not listed.
     */
    fun getCountryCode(countryName: String): String? = codesByName.value[countryName]
}
