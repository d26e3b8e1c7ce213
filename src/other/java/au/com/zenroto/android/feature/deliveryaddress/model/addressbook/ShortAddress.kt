/*
 * Holds a plain address of three lines plus suburb, state, postcode and an optional country code,
 * and turns it into display strings in several layouts. Equality, hashing and toString cover all
 * seven fields. writeToParcel and Creator carry the same seven fields through a Parcel in
 * declaration order. The format helpers do not depend on one another. format relies on the private
 * formatLine and replaceNullSpace extensions, which title-case words and leave a trailing space
 * that the final trim removes.
 */
package au.com.zenroto.android.feature.deliveryaddress.model.addressbook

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
     * Compares all seven fields with null-safe equality, the same fields that hashCode combines,
     * so equal addresses produce equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShortAddress) {
            return false
        }
        if (line1 != other.line1) {
            return false
        }
        if (line2 != other.line2) {
            return false
        }
        if (line3 != other.line3) {
            return false
        }
        if (suburb != other.suburb) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (postcode != other.postcode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = line1?.hashCode() ?: 0
        result = 31 * result + (line2?.hashCode() ?: 0)
        result = 31 * result + (line3?.hashCode() ?: 0)
        result = 31 * result + (suburb?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(line3)
        parcel.writeString(suburb)
        parcel.writeString(state)
        parcel.writeString(postcode)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only line2 is dropped when null. A null line1, suburb, state or postcode is printed as the
     * text "null".
     */
    fun formatForLocationPoint(): String =
        "$line1\n" +
            "${line2?.let { "$it\n" }.orEmpty()}" +
            "$suburb, $state $postcode"


    /**
     * Null or blank lines are skipped and the rest are joined with newlines. The suburb, state and
     * postcode row is added only when at least one line was kept, so an address with no usable
     * lines gives an empty string. Example: line1 "1 Main St", line2 " ", suburb "Sydney", state
     * "NSW" and postcode null give "1 Main St\nSydney NSW", with the trailing space removed by
     * trim.
     */
    fun formatForTracking(): String {
        val linesToDisplay = arrayOf(
            line1,
            line2,
            line3
        ).filterNotNull().filterNot { it.isBlank() }

        return StringBuilder().apply {
            linesToDisplay.forEachIndexed { index, line ->
                val formattedText = when {
                    index == 0 -> line
                    else -> "\n$line"
                }
                append(formattedText)
            }

            val secondLinesToDisplay = arrayOf(
                suburb,
                state,
                postcode
            ).filterNotNull().filterNot { it.isBlank() }
            if (toString().isNotBlank() && secondLinesToDisplay.isNotEmpty()) {
                append("\n")
                secondLinesToDisplay.forEach { line ->
                    append("$line ")
                }
            }
        }.toString().trim()
    }

    /**
     * Inserts a newline before the first case-insensitive match of line2, then line3, then suburb,
     * each time searching the string as already changed. Each present value must occur in address;
     * when it does not, indexOf returns -1 and StringBuilder.insert throws for that index.
     * Example: "1 Main St Level 2 Sydney" with line2 "Level 2" and suburb "Sydney" becomes "1 Main
     * St \nLevel 2 \nSydney".
     */
    fun formatToMultipleLines(address: String): String {
        var fullAddressString = address
        if (line2 != null && line2.isNotEmpty()) {
            line2.let {
                fullAddressString = StringBuilder(fullAddressString)
                    .insert(fullAddressString.indexOf(string = it, ignoreCase = true), "\n")
                    .toString()

            }
        }
        if (line3 != null && line3.isNotEmpty()) {
            line3.let {
                fullAddressString = StringBuilder(fullAddressString)
                    .insert(fullAddressString.indexOf(string = it, ignoreCase = true), "\n")
                    .toString()
            }
        }
        suburb?.let {
            fullAddressString = StringBuilder(fullAddressString)
                .insert(fullAddressString.indexOf(string = it, ignoreCase = true), "\n")
                .toString()
        }
        return fullAddressString
    }

    /**
     * Title-cases each word of the lines and the suburb, upper-cases the state, and leaves a space
     * after each part before trimming. Example: line1 "12 SMITH street", suburb "NORTH SYDNEY",
     * state "nsw" and postcode "2060" give "12 Smith Street North Sydney NSW 2060".
     */
    fun format(): String {
        val sb = StringBuilder()

        sb.append(line1.formatLine())
            .append(line2.formatLine())
            .append(line3.formatLine())
            .append(suburb.formatLine())
            .append(state?.uppercase(Locale.ENGLISH).replaceNullSpace())
            .append(postcode.replaceNullSpace())

        return sb.toString().trim { it <= ' ' }
    }

    /**
     * line2, line3 and countryCode are optional. A field made only of spaces still counts as
     * present.
     */
    fun isValid(): Boolean {
        return line1?.isNotEmpty() == true
            && suburb?.isNotEmpty() == true
            && state?.isNotEmpty() == true
            && postcode?.isNotEmpty() == true
    }

    override fun toString(): String {
        return "ShortAddress(line1=$line1, line2=$line2, line3=$line3, suburb=$suburb, state=$state, postcode=$postcode, countryCode=$countryCode)"
    }

    private fun String?.replaceNullSpace(): String {
        return if (this.isNullOrEmpty()) "" else "$this "
    }

    /**
     * Splitting on single spaces keeps an empty word for each repeated space, so runs of spaces
     * survive in the output.
     */
    private fun String?.formatLine(): String {
        if (this.isNullOrEmpty()) {
            return ""
        }

        val sb = StringBuilder()
        for (word in split(" ")) {
            sb.append(word.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH).trim())
                .append(" ")
        }

        return sb.toString()
    }

    companion object {
        const val AU = "AU"

        @JvmField
        val CREATOR: Parcelable.Creator<ShortAddress> = Creator()
    }

    class Creator : Parcelable.Creator<ShortAddress> {
        /**
         * Reads seven strings in the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): ShortAddress {
            return ShortAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShortAddress?> {
            return arrayOfNulls(size)
        }
    }
}
