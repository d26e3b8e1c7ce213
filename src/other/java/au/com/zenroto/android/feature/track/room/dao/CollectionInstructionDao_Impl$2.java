/*
 * Binds only a CollectionInstruction's id to a delete-by-id statement. Other fields are ignored,
 * and an id that matches no row deletes nothing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction;

class CollectionInstructionDao_Impl$2 extends EntityDeletionOrUpdateAdapter<CollectionInstruction> {
    public CollectionInstructionDao_Impl$2(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CollectionInstruction` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, CollectionInstruction value) {
        stmt.bindLong(1, value.getId());
    }
}
