/*
 * FromAddress data access; all operations come from BaseDao alone.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.FromAddress

interface FromAddressDao : BaseDao<FromAddress>
