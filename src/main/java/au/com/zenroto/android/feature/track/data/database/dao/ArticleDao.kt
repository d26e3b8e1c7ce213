/*
 * Room data access for article rows: the shared BaseDao operations plus a single lookup by
 * article_id.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity

@Dao
interface ArticleDao : BaseDao<ArticleEntity> {

    /**
     * Returns null when no article row has this article_id.
     */
    @Query("SELECT * FROM article WHERE article_id = :articleId")
    fun findArticle(articleId: String): ArticleEntity?

}
