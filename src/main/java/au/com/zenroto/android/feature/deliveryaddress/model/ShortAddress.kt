/*
 * Holds a plain address and renders it as text in several layouts: a title-cased single line, a
 * location label, a tracking layout built from non-blank parts, and a split of a given string.
 * isValid checks the required parts. The Parcelable members write and read the seven fields in
 * declaration order.
 */
package au.com.zenroto.android.feature.deliveryaddress.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class ShortAddress(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val suburb: String?,
    val state: String?,
    val postcode: String?,
    val countryCode: String? = null
) : Parcelable {

    /**
     * Splits on single spaces, lowercases each word, capitalises its first letter and adds a
     * trailing space, so "12 GEORGE st" becomes "12 George St ". Null or empty input gives an
     * empty string.
     */
    private fun formatLine(string: String?): String {
        var formatted = ""
        if (!string.isNullOrEmpty()) {
            string.split(" ").forEach { subStr ->
                formatted += subStr.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH).trim() + " "
            }
        }
        return formatted
    }

    private fun replaceNullSpace(string: String?) = if (!string.isNullOrEmpty())
        "$string " else ""

    /**
     * For example, line1 "12 GEORGE st", suburb "RICHMOND", state "vic" and postcode "3121" give
     * "12 George St Richmond VIC 3121". Empty parts add nothing, and only the trailing space is
     * trimmed.
     */
    fun format() = StringBuilder().apply {
        append(formatLine(line1))
        append(formatLine(line2))
        append(formatLine(line3))
        append(formatLine(suburb))
        append(replaceNullSpace(state?.uppercase(Locale.ENGLISH)) + replaceNullSpace(postcode))
    }.toString().trim { it <= ' ' }

    fun formatForLocationPoint() = StringBuilder().apply {
        append(line1)
        append("\n")
        // line2 gets its own line only when it is non-null.
        append(line2?.let { "$it\n" } ?: "")
        append(suburb)
        append(", ")
        append(state)
        append(" ")
        append(postcode)
    }.toString()

    /**
     * Puts each non-blank address line on its own line, then suburb, state and postcode together
     * on a last line. When all three address lines are blank, the locality is left out as well, so
     * the result is empty.
     */
    fun formatForTracking(): String {
        val addressParts = listOf(line1, line2, line3)
            .filter { it.isNullOrBlank().not() }
        val suburbStatePostCodeParts = listOf(suburb, state, postcode)
            .filter { it.isNullOrBlank().not() }
        return StringBuilder().apply {
            addressParts.forEachIndexed { index, part ->
                append(if (index != 0) "\n$part" else part)
            }
            val addressBuilder = toString()
            if (addressBuilder.isNotBlank() && suburbStatePostCodeParts.isNotEmpty()) {
                append("\n")
                suburbStatePostCodeParts.forEach { part ->
                    append("$part ")
                }
            }
        }.toString().trim()
    }

    /**
     * Inserts a newline before the first case-insensitive match of line2, then line3, then suburb,
     * searching the already-modified string each time. Each of these values is expected to occur
     * in address.
     */
    fun formatToMultipleLines(address: String): String {
        var formattedAddress = address
        if (!line2.isNullOrEmpty()) {
            val index = formattedAddress.indexOf(line2, ignoreCase = true)
            formattedAddress = StringBuilder(formattedAddress).insert(index, "\n").toString()
        }
        if (!line3.isNullOrEmpty()) {
            val index = formattedAddress.indexOf(line3, ignoreCase = true)
            formattedAddress = StringBuilder(formattedAddress).insert(index, "\n").toString()
        }
        if (suburb != null) {
            val index = formattedAddress.indexOf(suburb, ignoreCase = true)
            formattedAddress = StringBuilder(formattedAddress).insert(index, "\n").toString()
        }
        return formattedAddress
    }

    /**
     * Only line2, line3 and countryCode may be null or empty.
     */
    val isValid: Boolean
        get() = !line1.isNullOrEmpty() && !suburb.isNullOrEmpty() && !state.isNullOrEmpty()
                && !postcode.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, which passes the seven reads to the constructor by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(line3)
        dest.writeString(suburb)
        dest.writeString(state)
        dest.writeString(postcode)
        dest.writeString(countryCode)
    }

    companion object {
        const val AU = "AU"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortAddress> {

            override fun createFromParcel(parcel: Parcel): ShortAddress {
                return ShortAddress(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShortAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
