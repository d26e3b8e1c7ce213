/*
 * Contract for a mutable event record: dateTime is the only non-null property, a Long, and all
 * others are nullable.
 */
package au.com.zenroto.android.feature.track.model.domain

interface Event {
    var id: Long?
    abstract var dateTime: Long
    var localeDateTime: String?
    var description: String?
    var location: String?
    var eventCode: String?
    var wcid: String?
    var toWcid: String?
    var milestone: String?
    var hasLocationDualName: Boolean?
    var readyToCollectDateTime: String?
    var detail: Detail?
}
