/*
 * InternationalTracking data access; every operation is inherited from BaseDao typed to this
 * entity.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.InternationalTracking

interface InternationalTrackingDao : BaseDao<InternationalTracking>
