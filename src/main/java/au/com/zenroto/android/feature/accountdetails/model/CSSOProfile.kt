/*
 * Holds an account profile mapped by Gson, with names, two addresses and lists of emails, mobiles
 * and telephones. The getters turn raw fields into display strings: the date of birth goes through
 * DateUtil, and addresses pass through CSSOAddress validation and formatting. The contact getters
 * choose among the list entries by their preferred, login and verified flags.
 */
package au.com.zenroto.android.feature.accountdetails.model

import android.text.TextUtils
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import com.google.gson.annotations.SerializedName
import java.util.Locale

open class CSSOProfile {

    @SerializedName("FirstName")
    open var firstName: String? = null

    @SerializedName("LastName")
    open var lastName: String? = null

    @SerializedName("MiddleName")
    open var middleName: String? = null

    @SerializedName("APCN")
    open var apcn: String? = null

    @SerializedName("PostalAddress")
    open var postalAddress: CSSOAddress? = null

    @SerializedName("ResidentialAddress")
    open var residentialAddress: CSSOAddress? = null

    @SerializedName("LegalFirstName")
    open var legalFirstName: String? = null

    @SerializedName("DateOfBirth")
    open var dateOfBirth: String? = null

    @SerializedName("VerifiedMobile")
    open var verifiedMobile: String? = null
        get() = if (TextUtils.isEmpty(field)) "" else field

    open var isMarketingPermissionEnabled = false

    @SerializedName("Emails")
    open var emails: MutableList<CSSOEmail> = ArrayList()

    @SerializedName("Mobiles")
    open var mobiles: MutableList<CSSOMobile> = ArrayList()

    @SerializedName("Telephones")
    open var telephones: MutableList<CSSOTelephone> = ArrayList()

    /**
     * Null stays null and a blank value is returned unchanged; a value that parseISODate can't
     * parse gives null.
     */
    open fun getFormattedDate(): String? {
        return dateOfBirth?.let {
            if(it.isNotBlank()) {
                val dateUtil = DateUtil()
                val date = dateUtil.parseISODate(it)
                date?.let {
                    dateUtil.formatDayMonthYear(date)
                }
            }else {
                dateOfBirth
            }
        }
    }

    /**
     * Returns "" when there is no postal address or it fails isValid(); only international
     * addresses get the country appended.
     */
    open fun getFormattedPostalAddress(): String {
        postalAddress?.let {
            if (it.isValid()) {
                return if (it.isInternational()) {
                    it.formatWithCountry()
                } else {
                    it.format()
                }

            }
        }
        return ""
    }

    open fun getFormattedPostalAddressTwoLine(): String {
        postalAddress?.let {
            if (it.isValid()) {
                val formatted =
                    if (it.isInternational()) {
                        it.formatWithCountry()
                    } else {
                        it.format()
                    }
                return it.formatToTwoLines(formatted)
            }
        }

        return ""
    }

    /**
     * Unlike the postal variants, residential text never includes the country.
     */
    open fun getFormattedResidentialAddress(): String {
        residentialAddress?.let {
            if (it.isValid()) {
                return it.format()
            }
        }
        return ""
    }

    open fun getFormattedResidentialAddressTwoLine(): String {
        residentialAddress?.let {
            if (it.isValid()) {
                val formatted = it.format()
                return it.formatToTwoLines(formatted)
            }
        }
        return ""
    }

    /**
     * Returns the first email flagged both login and preferred, lower-cased, or null when none
     * matches.
     */
    open fun getLoginEmailAddress(): String? {
        return emails
            .firstOrNull {
                it.isLogin == true && it.isPreferred == true
            }?.emailAddress?.lowercase(Locale.ROOT)
    }


    /**
     * The last preferred entry wins, and telephones are scanned after mobiles. So a preferred
     * telephone replaces a preferred mobile, and the result is null if neither list has one.
     */
    open fun getPreferredMobileContact(): String? {
        var phoneNumber: String? = null
        mobiles.forEach {
            if (it.isPreferred) {
                phoneNumber = it.number
            }
        }
        telephones.forEach {
            if (it.isPreferred == true) {
                phoneNumber = it.number
            }
        }

        return phoneNumber
    }

    open fun getVerifiedEmails(): String? {
        var emailsString = ""

        emails.asSequence()
            .filter {
                it.isVerified == true && it.isLogin != true
            }.forEach {
                emailsString += "\n" + it.emailAddress
            }

        emailsString = emailsString.lowercase(Locale.ROOT)

        return getLoginEmailAddress()?.let { loginEmail ->
            loginEmail + emailsString
        } ?: run {
            emailsString.trim().ifEmpty { null }
        }
    }
}
