/*
 * Article measurement data access; adds nothing beyond BaseDao typed to ArticleMeasurement.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement

interface ArticleMeasurementsDao : BaseDao<ArticleMeasurement>
