/*
 * Declares a date range whose from and to ends are nullable, mutable strings.
 */
package au.com.zenroto.android.feature.track.model.domain

interface EstimatedDeliveryDateRange {
    var fromDate: String?
    var toDate: String?
}
