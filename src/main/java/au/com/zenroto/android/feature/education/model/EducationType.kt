/*
 * Education walkthroughs, each with a prefix used to build resource names.
 */
package au.com.zenroto.android.feature.education.model

enum class EducationType(val prefix: String) {
    PARCEL_LOCKER("parcel_locker"),
    PARCEL_COLLECT("parcel_collect"),
}
