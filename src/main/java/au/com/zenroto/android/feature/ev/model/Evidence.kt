/*
 * Name and birth-date fields shared by the evidence subclasses, set after construction.
 */
package au.com.zenroto.android.feature.ev.model

abstract class Evidence {
    var given_name: String? = null
    var middle_name: String? = null
    var family_name: String? = null
    var dob: String? = null
}
