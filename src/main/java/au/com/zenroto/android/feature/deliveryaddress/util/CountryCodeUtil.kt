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
     * Built once, on first access, from resource values, so resource overrides decide the default
     * country.
     */
    val lazyDefaultCountry = lazy {
        Country(
            numericCode = context.resources.getInteger(R.integer.country_default_code),
            alphaCode = context.resources.getString(R.string.country_default_code_alpha),
            nameFallback = context.resources.getString(R.string.country_default_name),
            setAsDefault = context.resources.getBoolean(R.bool.country_default_as_default)
        )
    }

    val lazyCountryPrefs = lazy {
        Country(
            R.integer.country_prefs_code,
            R.string.country_prefs_code_alpha,
            R.string.country_prefs_name,
            context
        )
    }

    /**
     * Insertion order is kept, so AUS comes first, then NZL, then the rest as listed. Keys are the
     * country codes.
     */
    val lazyCountryList = lazy {
        linkedMapOf(
            Country.AUS.code to { Country.AUS },
            Country.NZL.code to Country(
                R.integer.country_nz_code,
                R.string.country_nz_code_alpha,
                R.string.country_nz_name,
                context
            ),
            Country.CAN.code to { Country.CAN },
            Country.USA.code to { Country.USA },
            Country.GBR.code to { Country.GBR },
            Country.CHN.code to { Country.CHN },
            Country.IND.code to { Country.IND }
        )
    }
}
