package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.ArticleInfo

/**
 * ArticleInfoDao - interface object that performs queries on the articleInfo table.
 */
interface ArticleInfoDao : BaseDao<ArticleInfo>
