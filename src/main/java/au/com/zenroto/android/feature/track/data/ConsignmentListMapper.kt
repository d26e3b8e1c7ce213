/*
 * Turns a gateway consignment list into the stored list. Each item is stamped in place with the
 * credential store's getApcn() value, the whole list is saved and replaced, and the repository's
 * current contents are returned in place of the input.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConsignmentListMapper(
    private val manager: LoggedInTrackManager
) : Function<List<Consignment>, SingleSource<List<Consignment>>> {

    override fun apply(consignmentList: List<Consignment>): SingleSource<List<Consignment>> {
        val result = consignmentList
        return when {
            // An empty list skips stamping and saving and is emitted unchanged, leaving storage
            // untouched at this step.
            result.isNotEmpty() ->
                Observable
                    .fromIterable(result)
                    .map(SetApcnMapper(manager))
                    .toList()
                    .flatMap(
                        SaveAndReplaceFunction(
                            manager
                        )
                    )
            else -> Single.just(result)
        }
    }
}
