/*
 * Wraps one String as a Parcelable, and Parcelize generates the parcel code.
 */
package au.com.zenroto.android.feature.base.activity.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ParcelableString(val string: String): Parcelable
