/*
 * Runs one track-database operation per call, chosen by kind, on the consignment or article DAO
 * with the same key.
 */
package app.track.data

import au.com.zenroto.android.feature.track.data.database.DBMapper
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository
import java.util.concurrent.Callable

class TrackDbCallable(
    private val repository: RoomLocalRepository,
    private val key: String,
    private val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> repository.trackDataBase.consignmentDao().findConsignments(key)
            .map { DBMapper.toConsignment(it.consignment) }
        1 -> {
            repository.trackDataBase.consignmentDao().deleteConsignment(key)
            // The delete returns Unit so that every branch yields a value for the Any? result.
            Unit
        }
        // Any kind other than 0, 1 or 2 runs the count query.
        2 -> repository.trackDataBase.articleDao().findArticle(key)
        else -> repository.trackDataBase.consignmentDao().countConsignments(key)
    }
}
