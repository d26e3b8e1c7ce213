/*
 * Room data access for the Address table, using only the operations inherited from BaseDao.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import au.com.zenroto.android.feature.base.data.database.dao.BaseDao
import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity

@Dao
interface AddressDao : BaseDao<AddressEntity>
