/*
 * Collection instruction data access; every operation comes from BaseDao typed to
 * CollectionInstruction.
 */
package au.com.zenroto.android.feature.track.room.dao

import au.com.zenroto.android.feature.base.dao.BaseDao
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction

interface CollectionInstructionDao : BaseDao<CollectionInstruction>
