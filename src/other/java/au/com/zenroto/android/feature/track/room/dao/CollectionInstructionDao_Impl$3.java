/*
 * Binds a CollectionInstruction to an update that rewrites the four columns of the row whose id
 * matches. Slots 1 to 4 follow the insert order, and slot 5 repeats the id for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction;

class CollectionInstructionDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CollectionInstruction> {
    public CollectionInstructionDao_Impl$3(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT fails the statement and undoes it on a constraint clash. An id of 0 is not
        // converted here, so it matches only a row with id 0.
        return "UPDATE OR ABORT `CollectionInstruction` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, CollectionInstruction value) {
        stmt.bindLong(1, value.getId());
        if (value.getConsignmentId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getConsignmentId());
        }
        if (value.getArticleId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getArticleId());
        }
        if (value.getApcn() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getApcn());
        }
        stmt.bindLong(5, value.getId());
    }
}
