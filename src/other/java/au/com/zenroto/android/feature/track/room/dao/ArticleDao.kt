package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Article

/**
 * ArticleDao - interface object that performs queries on the article table.
 */
interface ArticleDao : BaseDao<Article> {

    /**
     * The result is nullable, so callers must handle an article that isn't found.
     */
    fun findByArticleId(articleId: String): Article?
}
