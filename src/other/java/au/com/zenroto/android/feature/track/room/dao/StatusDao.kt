/*
 * Data access for the room entity Status, not the domain Status interface.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.Status

interface StatusDao : BaseDao<Status>
