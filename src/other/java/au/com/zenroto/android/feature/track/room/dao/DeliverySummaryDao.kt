/*
 * DeliverySummary data access; declares nothing beyond the inherited BaseDao contract.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary

interface DeliverySummaryDao : BaseDao<DeliverySummary>
