/*
 * Runs a lookup chosen by kind when called. Holder is the repository for kinds 0 and 1 and a
 * WorkDatabase for any other kind.
 */
package app.track.data

import androidx.work.impl.WorkDatabase
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.model.Article
import java.util.concurrent.Callable

class TrackDbLookupCallable(
    private val kind: Int,
    private val holder: Any,
    private val payload: Any?,
    private val key: String,
) : Callable<Any?> {

    /**
     * Kind 0 form: apcn becomes payload and consignmentId becomes key, so the query receives
     * consignmentId first and apcn second.
     */
    constructor(repository: RoomLocalRepository, consignmentId: String, apcn: String) :
        this(0, repository, apcn, consignmentId)

    override fun call(): Any? = when (kind) {
        0 -> (holder as RoomLocalRepository)
            .trackDataBase.consignmentDao()
            .findConsignmentWithArticles(key, payload as String)
            ?.consignment
        // Kind 1 takes the consignment id from the article and pairs it with key; in both
        // repository kinds, a missing match gives null.
        1 -> (holder as RoomLocalRepository)
            .trackDataBase.consignmentDao()
            .findConsignmentWithArticles((payload as Article).consignmentId, key)
            ?.consignment
        else -> {
            // Processor keeps its WorkDatabase private, so the database itself is the holder here.
            val dbData = holder as WorkDatabase
            val outIds = payload as ArrayList<String>
            // Tags are appended to the caller's list, which acts as a second output beside the
            // returned work spec.
            outIds.addAll(dbData.workTagDao().getTagsForWorkSpecId(key))
            dbData.workSpecDao().getWorkSpec(key)
        }
    }
}
