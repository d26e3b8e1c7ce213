/*
 * Binds only the id of a CollectionInstructionEntity to a delete-by-id statement on the
 * CollectionInstruction table. Room compiles createQuery once and calls bind per entity, so the
 * other fields play no part and an unmatched id deletes nothing.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;

class CollectionInstructionDao_Impl$2 extends EntityDeletionOrUpdateAdapter<CollectionInstructionEntity> {
    public CollectionInstructionDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CollectionInstructionEntity collectionInstructionEntity) {
        supportSQLiteStatement.bindLong(1, collectionInstructionEntity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CollectionInstruction` WHERE `id` = ?";
    }
}
