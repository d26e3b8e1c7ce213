/*
 * Parcelable data class implementing InternationalTracking; href defaults to null, allowing
 * no-argument construction.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternationalTrackingImpl(
    override var href: String? = null
) : InternationalTracking, Parcelable
