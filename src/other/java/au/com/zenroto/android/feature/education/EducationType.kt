/*
 * Names two education topics, each with a lowercase string label.
 */
package au.com.zenroto.android.feature.education

enum class EducationType(val label: String) {
    PARCEL_LOCKER("parcel_locker"),
    PARCEL_COLLECT("parcel_collect")
}
