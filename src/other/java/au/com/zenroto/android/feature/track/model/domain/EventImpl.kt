/*
 * Parcelable data-class form of Event in which every constructor argument has a default, so
 * no-argument construction works, with dateTime at 0 and hasLocationDualName at false rather than
 * null.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventImpl(
    override var id: Long? = null,
    override var dateTime: Long = 0,
    override var localeDateTime: String? = null,
    override var description: String? = null,
    override var location: String? = null,
    override var eventCode: String? = null,
    override var wcid: String? = null,
    override var toWcid: String? = null,
    override var milestone: String? = null,
    override var hasLocationDualName: Boolean? = false,
    override var readyToCollectDateTime: String? = null,
    override var detail: Detail? = null
) : Event, Parcelable {

    companion object {
        /**
         * Hands back the given Event itself, neither copying nor converting it.
         */
        fun transform(event: Event): Event {
            return event
        }
    }

}
