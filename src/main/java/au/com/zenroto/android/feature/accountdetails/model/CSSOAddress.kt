/*
 * Models a postal or residential address as Gson maps it from JSON, and turns it into display
 * text. format() joins street, street2 and city in title case, then the upper-cased region and the
 * post code. formatToTwoLines() then splits that text into lines. isValid() and isInternational()
 * let the profile choose whether to show an address and whether to add the country.
 */
package au.com.zenroto.android.feature.accountdetails.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

class CSSOAddress {

    @SerializedName("PostCode")
    var postCode: String? = null

    @SerializedName("Street")
    var street: String? = null

    @SerializedName("AddressNumber")
    var addressNumber: String? = null

    @SerializedName("City")
    var city: String? = null

    @SerializedName("RegionID")
    var regionID: String? = null

    @SerializedName("Street2")
    var street2: String? = null

    @SerializedName("UsageTypeID")
    var usageTypeID: String? = null

    @SerializedName("CountryID")
    var countryID: String? = null

    @SerializedName("DeliveryAddressee")
    var deliveryAddressee: String? = null

    @SerializedName("DPID")
    var dpid: String? = null

    @SerializedName("Description")
    var description: String? = null


    /**
     * Lower-cases each space-separated word and then capitalises it, adding a space after every
     * word, so "12 SMITH st" becomes "12 Smith St ". The trailing space separates this field from
     * the next one in format(); null or empty input adds nothing.
     */
    private fun formatLine(line: String?): String {
        if (line == null || line.isEmpty()) {
            return ""
        }

        var formatted = ""
        line.split(" ").forEach {
            formatted += it.lowercase(Locale.ENGLISH)
                .capitalize(Locale.ENGLISH).trim() + " "
        }
        return formatted
    }

    /**
     * Adds the same trailing separator as formatLine but keeps the case, so region and post code
     * codes stay as given.
     */
    private fun replaceNullSpace(line: String?): String {
        return if (line == null || line.isEmpty()) {
            ""
        } else {
            "$line "
        }
    }

    /**
     * Example: street "12 SMITH ST", city "sydney", region "nsw", post code "2000" gives "12 Smith
     * St Sydney NSW 2000". The final trim removes the last separator.
     */
    fun format(): String {
        return ("${formatLine(street)}" +
                "${formatLine(street2)}" +
                "${formatLine(city)}" +
                replaceNullSpace(regionID?.uppercase(Locale.ENGLISH)) +
                replaceNullSpace(postCode))
            .trim { it <= ' ' }
    }

    /**
     * Expects text from format() or formatWithCountry(); the searches ignore case because that
     * text has been re-cased. It puts a break before street2 and before city, so "12 Smith St
     * Sydney NSW 2000" becomes "12 Smith St \nSydney NSW 2000".
     */
    fun formatToTwoLines(address: String): String {
        var result = address

        street2?.let {
            if (it.isNotEmpty()) {
                val index = address.indexOf(it, 0, ignoreCase = true)
                result = StringBuilder(result).insert(index, "\n").toString()
            }
        }

        city?.let {
            val index = result.indexOf(it, 0, ignoreCase = true)
            result = StringBuilder(result).insert(index, "\n").toString()
        }

        return result
    }


    /**
     * Example: "12 Smith St Auckland AKL 1010" with country "NZ" gives "12 Smith St Auckland AKL
     * 1010 NZ".
     */
    fun formatWithCountry(): String {
        return format() + " " + replaceNullSpace(countryID).trim { it <= ' ' }
    }

    /**
     * Street2 and country are optional; all four other parts must be non-empty.
     */
    fun isValid(): Boolean {
        return !(street.isNullOrEmpty() || city.isNullOrEmpty() || regionID.isNullOrEmpty() || postCode.isNullOrEmpty())
    }

    fun isInternational(): Boolean {
        // Any countryID other than "AU" in any case, including null, counts as international.
        return countryID?.uppercase(Locale.ENGLISH) != "AU"
    }
}
