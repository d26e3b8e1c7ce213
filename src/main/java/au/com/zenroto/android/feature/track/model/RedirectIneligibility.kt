/*
 * Parcelable holder for a redirect ineligibility code and reason, both optional.
 */
package au.com.zenroto.android.feature.track.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedirectIneligibility(
    var code: String? = null,
    var reason: String? = null
) : Parcelable
