/*
 * Binds a CollectionInstructionEntity to an insert-or-replace on the CollectionInstruction table
 * and serves as the owning DAO's insertion adapter. Placeholder 1 is the id; placeholders 2 to 4
 * are consignmentId, articleId and apcn, each null-checked separately.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;

class CollectionInstructionDao_Impl$1 extends EntityInsertionAdapter<CollectionInstructionEntity> {
    public CollectionInstructionDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CollectionInstructionEntity collectionInstructionEntity) {
        // The id is the only value bound unconditionally; the three text columns fall back to
        // NULL.
        supportSQLiteStatement.bindLong(1, collectionInstructionEntity.getId());
        if (collectionInstructionEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, collectionInstructionEntity.getConsignmentId());
        }
        if (collectionInstructionEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, collectionInstructionEntity.getArticleId());
        }
        if (collectionInstructionEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, collectionInstructionEntity.getApcn());
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a key if id is the integer
        // primary key. A nonzero id such as 12 makes OR REPLACE overwrite row 12 if it exists.
        return "INSERT OR REPLACE INTO `CollectionInstruction` (`id`,`consignmentId`,`articleId`,`apcn`) VALUES (nullif(?, 0),?,?,?)";
    }
}
