package au.com.zenroto.android.feature.track.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * imageExists defaults to false, which makes hasVelveRixImage report no image.
 */
@Parcelize
data class DeliverySummary(
    var imageExists: Boolean = false
) : Parcelable
