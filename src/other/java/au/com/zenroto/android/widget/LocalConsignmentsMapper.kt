/*
 * Turns each list of consignments into exactly one widget State, pairing the list with the current
 * login status and a localized "last updated" label. It is used as an Rx flatMap function, so the
 * time in the label is read when the mapping runs, not when the consignments changed.
 */
package au.com.zenroto.android.widget

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.time.ZonedDateTime

internal class LocalConsignmentsMapper(private val repository: WidgetRepository) :
    Function<List<Consignment>, Observable<WidgetUiContract.State>> {
    override fun apply(it: List<Consignment>): Observable<WidgetUiContract.State> {
        val isLoggedIn = repository.credentialStore.isLoggedIn()
        val lastUpdated = repository.application.getString(R.string.last_updated)
        // The pattern "h:mm:ss a EEEE" gives text such as 3:07:09 PM Monday, using the system time
        // zone.
        val lastUpdtedTS = DateUtil.formatDate(ZonedDateTime.now(DateUtil.SYSTEM_TIME_ZONE_ID), "h:mm:ss a EEEE")
        // The localized string is used as a format template, and the timestamp fills its
        // placeholder.
        val lastUpdatedText = lastUpdated.format(lastUpdtedTS)

        return Observable.just(WidgetUiContract.State(lastUpdatedText = lastUpdatedText, consignments = it, isLoggedIn = isLoggedIn))
    }

}
