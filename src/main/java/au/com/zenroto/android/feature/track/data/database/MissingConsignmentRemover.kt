package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

// Removes a stored consignment unless it is still present in the given list
class MissingConsignmentRemover(
    private val repository: RoomLocalRepository,
    private val consignments: List<Consignment>
) : Function<Consignment, Completable> {
    override fun apply(t: Consignment): Completable {
        // Matches by id only; two null ids count as a match.
        return if (consignments.any { it.id == t.id }) {
            Completable.complete()
        } else {
            // A null id is passed on as an empty string.
            repository.removeByIdentifier(null, t.id ?: "")
        }
    }
}
