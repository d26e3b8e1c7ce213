/*
 * Persists a gateway list and returns what the repository then holds. Each item is fixed first,
 * the list is saved, a ReplaceAllTask runs with the same list, and the first emission of
 * observeAll() becomes the result.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.data.database.ReplaceAllTask
import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SaveAndReplaceFunction(
    private val manager: LoggedInTrackManager
) : Function<List<Consignment>, SingleSource<List<Consignment>>> {

    override fun apply(consignments: List<Consignment>): SingleSource<List<Consignment>> {
        val result = consignments

        val trackRepoManager = manager.trackRepoManager
        // Items are changed in place before saving, so the caller's objects carry the fixed fields
        // as well.
        for (item in result) { item.fixMissingField() }

        return trackRepoManager.saveList(result)
            .andThen(Completable.fromAction(ReplaceAllTask(trackRepoManager, result)))
            .andThen(
                trackRepoManager.observeAll()
                    .firstOrError()
            )
    }
}
