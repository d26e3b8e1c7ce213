/*
 * Receives two preference stores but has no members or behaviour; only the first argument is kept
 * as a property.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs

class CSSOSharePreferenceMigrator(
    private val cssoPreference: APSharedPreferences,
    preference: SecureSharePreference
) {
}
