/*
 * Binds a CollectionInstruction to an insert-or-replace statement for its table. Every text column
 * may be null and is bound as NULL when it is.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction;

class CollectionInstructionDao_Impl$1 extends EntityInsertionAdapter<CollectionInstruction> {
    public CollectionInstructionDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, which for an INTEGER PRIMARY KEY makes SQLite assign
        // a new id. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `CollectionInstruction` (`id`,`consignmentId`,`articleId`,`apcn`) VALUES (nullif(?, 0),?,?,?)";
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
    }
}
