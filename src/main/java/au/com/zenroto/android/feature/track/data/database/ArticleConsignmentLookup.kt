/*
 * Finds the stored Consignment for an Article as an RxJava Function: apply runs
 * TrackDbLookupCallable with the repository, article and apcn, casts the result to
 * ConsignmentEntity and maps it through ConsignmentEntityMapper.
 */
package au.com.zenroto.android.feature.track.data.database

import app.track.data.TrackDbLookupCallable
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class ArticleConsignmentLookup(
    private val repository: RoomLocalRepository,
    private val apcn: String
) : Function<Article, Maybe<Consignment>> {
    override fun apply(t: Article): Maybe<Consignment> {
        // A null from the callable gives an empty Maybe, not an error.
        return Maybe.fromCallable(TrackDbLookupCallable(1, repository, t, apcn))
            .cast(ConsignmentEntity::class.java)
            .flatMap(ConsignmentEntityMapper)
    }

}
