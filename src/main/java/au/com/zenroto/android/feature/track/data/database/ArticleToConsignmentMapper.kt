/*
 * Converts one ArticleEntity to an Article by passing a one-item list and null to
 * DBMapper.toArticles and emitting the first element as a Maybe.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity
import au.com.zenroto.android.feature.track.model.Article
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

object ArticleToConsignmentMapper : Function<ArticleEntity, Maybe<Article>> {
    override fun apply(t: ArticleEntity): Maybe<Article> {
        return Maybe.just(DBMapper.toArticles(listOf(t), null)[0])
    }
}
